/*
 * Builds FilterRequestColumnAdapter instances for javax.inject by resolving a stored Json provider
 * in get() and passing the result to the adapter constructor through newInstance.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class FilterRequestColumnAdapter_Factory implements Provider<FilterRequestColumnAdapter> {
  private final Provider<Json> jsonProvider;

  public FilterRequestColumnAdapter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  /**
   * A fresh adapter is created per call from whatever Json the provider returns at that moment.
   */
  @Override
  public FilterRequestColumnAdapter get() {
    return newInstance(jsonProvider.get());
  }

  public static FilterRequestColumnAdapter_Factory create(Provider<Json> jsonProvider) {
    return new FilterRequestColumnAdapter_Factory(jsonProvider);
  }

  public static FilterRequestColumnAdapter newInstance(Json json) {
    return new FilterRequestColumnAdapter(json);
  }
}
