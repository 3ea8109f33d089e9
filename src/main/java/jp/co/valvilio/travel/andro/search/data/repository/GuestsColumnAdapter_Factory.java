/*
 * Produces GuestsColumnAdapter objects for javax.inject. get() takes a Json from the stored
 * provider and newInstance feeds it to the adapter constructor.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class GuestsColumnAdapter_Factory implements Provider<GuestsColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public GuestsColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  /**
   * Nothing is cached, so every call yields its own adapter instance.
   */
  @Override
  public GuestsColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static GuestsColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new GuestsColumnAdapter_Factory(jsonProvider);
  }

  public static GuestsColumnAdapter newInstance(Json json) {
    return new GuestsColumnAdapter(json);
  }
}
