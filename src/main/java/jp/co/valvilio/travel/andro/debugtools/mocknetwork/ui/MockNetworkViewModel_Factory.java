/*
 * Creates a MockNetworkViewModel around a MockNetworkRepository taken from the held provider.
 * get() queries that provider again each time and passes the cast result to newInstance(), which
 * runs the constructor.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;

public final class MockNetworkViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  public MockNetworkViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MockNetworkViewModel get() {
    return newInstance((MockNetworkRepository) repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is requested until get() runs.
   */
  public static MockNetworkViewModel_Factory create(Provider repositoryProvider) {
    return new MockNetworkViewModel_Factory(repositoryProvider);
  }

  public static MockNetworkViewModel newInstance(MockNetworkRepository repository) {
    return new MockNetworkViewModel(repository);
  }
}
