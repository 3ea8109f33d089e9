/*
 * Supplies LocationColumnAdapter objects for javax.inject. The stored Json provider is resolved in
 * get(), and the Json reaches the constructor through newInstance.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class LocationColumnAdapter_Factory implements Provider<LocationColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public LocationColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call resolves the provider anew and constructs a separate adapter; no instance is kept
   * between calls.
   */
  @Override
  public LocationColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static LocationColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new LocationColumnAdapter_Factory(jsonProvider);
  }

  public static LocationColumnAdapter newInstance(Json json) {
    return new LocationColumnAdapter(json);
  }
}
