package jp.co.valvilio.travel.andro.network.core;

import inject.Provider2;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;

public final class MockNetworkInterceptor_Factory implements Provider2<MockNetworkInterceptor> {
    private final Provider2 repositoryProvider;

    @Override // inject.Provider2
    public MockNetworkInterceptor get() {
        // Each call builds a new MockNetworkInterceptor around the repository the provider returns
        // at that moment.
        return newInstance((MockNetworkRepository) this.repositoryProvider.get());
    }

    public MockNetworkInterceptor_Factory(Provider2 repository) {
        this.repositoryProvider = repository;
    }

    public static MockNetworkInterceptor_Factory create(Provider2 repository) {
        return new MockNetworkInterceptor_Factory(repository);
    }

    public static MockNetworkInterceptor newInstance(MockNetworkRepository repository) {
        return new MockNetworkInterceptor(repository);
    }
}
