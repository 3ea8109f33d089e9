/*
 * Builds the preferences DataStore for Dagger. get() pulls a Context from the injected provider,
 * casts it, and passes it to providePreferencesDataStore. That method delegates to
 * EnvironmentDataStoreModule.INSTANCE and throws if the result is null.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

public final class EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory implements Provider {
  private final Provider contextProvider;

  public EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // The cast throws ClassCastException if the provider yields anything other than a Context.
    return providePreferencesDataStore((Context) contextProvider.get());
  }

  public static EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory create(
      Provider contextProvider) {
    return new EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory(contextProvider);
  }

  public static DataStore providePreferencesDataStore(Context context) {
    DataStore dataStore = EnvironmentDataStoreModule.INSTANCE.providePreferencesDataStore(context);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
