package jp.co.valvilio.travel.andro.search.data.repository;

import di.Provider2;

import jp.co.valvilio.travel.andro.search.data.SearchApiClient;

/**
 * Provider that builds a new FilterRepository on every get(). The SearchApiClient is fetched from
 * its provider per call and never cached here.
 */
public final class FilterRepository_Factory implements Provider2<FilterRepository> {
  private final Provider2<SearchApiClient> searchApiClientProvider;

  public FilterRepository_Factory(Provider2<SearchApiClient> searchApiClientProvider) {
    this.searchApiClientProvider = searchApiClientProvider;
  }

  @Override
  public FilterRepository get() {
    return newInstance(searchApiClientProvider.get());
  }

  public static FilterRepository_Factory create(
      Provider2<SearchApiClient> searchApiClientProvider) {
    return new FilterRepository_Factory(searchApiClientProvider);
  }

  public static FilterRepository newInstance(SearchApiClient client) {
    return new FilterRepository(client);
  }
}
