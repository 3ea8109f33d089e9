package jp.co.valvilio.travel.andro.search.data.repository;

import di.Provider2;

import app.network.json.Json;

/**
 * Provider that builds a new AreaColumnAdapter on every get(), fetching the Json dependency at
 * call time, not at construction.
 */
public final class AreaColumnAdapter_Factory implements Provider2<AreaColumnAdapter> {
  private final Provider2<Json> jsonProvider;

  public AreaColumnAdapter_Factory(Provider2<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AreaColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static AreaColumnAdapter_Factory create(Provider2<Json> jsonProvider) {
    return new AreaColumnAdapter_Factory(jsonProvider);
  }

  public static AreaColumnAdapter newInstance(Json json) {
    return new AreaColumnAdapter(json);
  }
}
