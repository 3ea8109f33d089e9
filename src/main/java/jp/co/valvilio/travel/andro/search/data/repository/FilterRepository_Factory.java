/*
 * Supplies FilterRepository objects for javax.inject. get() resolves a SearchApiClient provider
 * and hands the client to newInstance, which calls the repository constructor.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.search.data.SearchApiClient;

public final class FilterRepository_Factory implements Provider<FilterRepository> {
  private final Provider<SearchApiClient> searchApiClientProvider;

  public FilterRepository_Factory(Provider<SearchApiClient> searchApiClientProvider) {
    this.searchApiClientProvider = searchApiClientProvider;
  }

  /**
   * Every call builds a separate repository. Whether those repositories share one client depends
   * only on what the stored provider returns.
   */
  @Override
  public FilterRepository get() {
    return newInstance(searchApiClientProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so nothing is created until get() runs.
   */
  public static FilterRepository_Factory create(
      Provider<SearchApiClient> searchApiClientProvider) {
    return new FilterRepository_Factory(searchApiClientProvider);
  }

  public static FilterRepository newInstance(SearchApiClient client) {
    return new FilterRepository(client);
  }
}
