package jp.co.valvilio.travel.andro.debugtools.environment;

import W1.j;

import ba.c_2;

import android.content.Context;

import app.motion.a_2;

public final class EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory implements c_2 {
  private final c_2 contextProvider;

  public EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory(
      c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public j get() {
    // The context provider must yield a Context, or this cast throws ClassCastException.
    return providePreferencesDataStore((Context) contextProvider.get());
  }

  public static EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory create(
      c_2 contextProvider) {
    return new EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context and need no provider.
   */
  public static j providePreferencesDataStore(Context context) {
    j dataStore = EnvironmentDataStoreModule.INSTANCE.providePreferencesDataStore(context);
    a_2.L(dataStore);
    return dataStore;
  }
}
