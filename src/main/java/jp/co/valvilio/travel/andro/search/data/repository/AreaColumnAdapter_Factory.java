/*
 * Builds AreaColumnAdapter instances for javax.inject. The factory keeps a Json provider, and
 * get() resolves it and passes the Json through newInstance to the adapter constructor.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AreaColumnAdapter_Factory implements Provider<AreaColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public AreaColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  /**
   * Resolves the provider again on every call and returns a new adapter, so this factory never
   * hands out the same instance twice.
   */
  @Override
  public AreaColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static AreaColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new AreaColumnAdapter_Factory(jsonProvider);
  }

  public static AreaColumnAdapter newInstance(Json json) {
    return new AreaColumnAdapter(json);
  }
}
