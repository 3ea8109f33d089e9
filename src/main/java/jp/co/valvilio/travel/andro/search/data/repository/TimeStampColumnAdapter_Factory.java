package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Provider that creates a new TimeStampColumnAdapter on every get(), pulling Json from
 * jsonProvider at call time, not at construction.
 */
public final class TimeStampColumnAdapter_Factory implements Provider<TimeStampColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public TimeStampColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public TimeStampColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static TimeStampColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new TimeStampColumnAdapter_Factory(jsonProvider);
  }

  public static TimeStampColumnAdapter newInstance(Json json) {
    return new TimeStampColumnAdapter(json);
  }
}
