package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import ba.c_2;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;

/**
 * Each get() creates a new MockNetworkViewModel. The repository is fetched per call, so whether it
 * is shared depends on the repository provider.
 */
public final class MockNetworkViewModel_Factory implements c_2 {
  private final c_2 repositoryProvider;

  public MockNetworkViewModel_Factory(c_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MockNetworkViewModel get() {
    return newInstance((MockNetworkRepository) repositoryProvider.get());
  }

  public static MockNetworkViewModel_Factory create(c_2 repositoryProvider) {
    return new MockNetworkViewModel_Factory(repositoryProvider);
  }

  public static MockNetworkViewModel newInstance(MockNetworkRepository repository) {
    return new MockNetworkViewModel(repository);
  }
}
