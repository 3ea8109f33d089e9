package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Provider that creates a new UserInfoColumnAdapter on every get(), pulling Json from jsonProvider
 * at call time, not at construction.
 */
public final class UserInfoColumnAdapter_Factory implements Provider<UserInfoColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public UserInfoColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UserInfoColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static UserInfoColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new UserInfoColumnAdapter_Factory(jsonProvider);
  }

  public static UserInfoColumnAdapter newInstance(Json json) {
    return new UserInfoColumnAdapter(json);
  }
}
