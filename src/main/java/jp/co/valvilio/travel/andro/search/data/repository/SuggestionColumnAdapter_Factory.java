package jp.co.valvilio.travel.andro.search.data.repository;

import di.Provider2;

import app.network.json.Json;

/**
 * Provider that creates a new SuggestionColumnAdapter on every get(), pulling Json from
 * jsonProvider at call time, not at construction.
 */
public final class SuggestionColumnAdapter_Factory implements Provider2<SuggestionColumnAdapter> {
  private final Provider2<Json> jsonProvider;

  public SuggestionColumnAdapter_Factory(Provider2<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SuggestionColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static SuggestionColumnAdapter_Factory create(Provider2<Json> jsonProvider) {
    return new SuggestionColumnAdapter_Factory(jsonProvider);
  }

  public static SuggestionColumnAdapter newInstance(Json json) {
    return new SuggestionColumnAdapter(json);
  }
}
