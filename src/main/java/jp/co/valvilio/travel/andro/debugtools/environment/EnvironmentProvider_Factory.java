/*
 * Creates EnvironmentProvider instances for Dagger from two provided dependencies, a preferences
 * DataStore and a Json instance.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import kotlinx.serialization.json.Json;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class EnvironmentProvider_Factory implements Provider {
  private final Provider prefsProvider;

  private final Provider jsonProvider;

  public EnvironmentProvider_Factory(Provider prefsProvider,
      Provider jsonProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public EnvironmentProvider get() {
    // Each call resolves both providers again and builds a new EnvironmentProvider, since nothing
    // is cached here.
    return newInstance((DataStore) prefsProvider.get(), (Json) jsonProvider.get());
  }

  public static EnvironmentProvider_Factory create(Provider prefsProvider,
      Provider jsonProvider) {
    return new EnvironmentProvider_Factory(prefsProvider, jsonProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without providers.
   */
  public static EnvironmentProvider newInstance(DataStore prefs, Json json) {
    return new EnvironmentProvider(prefs, json);
  }
}
