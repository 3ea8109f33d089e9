package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Provider that creates a new SuggestionColumnAdapter on every get(), pulling Json from
 * jsonProvider at call time, not at construction.
 */
public final class SuggestionColumnAdapter_Factory implements Provider<SuggestionColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public SuggestionColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SuggestionColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static SuggestionColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new SuggestionColumnAdapter_Factory(jsonProvider);
  }

  public static SuggestionColumnAdapter newInstance(Json json) {
    return new SuggestionColumnAdapter(json);
  }
}
