/*
 * Supplies MockNetworkInterceptor objects backed by a MockNetworkRepository: get() fetches the
 * repository from the stored provider on every call and passes it to newInstance, which constructs
 * a new interceptor.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;

public final class MockNetworkInterceptor_Factory implements Provider<MockNetworkInterceptor> {
    private final Provider repositoryProvider;

    @Override // inject.Provider
    public MockNetworkInterceptor get() {
        // Throws ClassCastException if the provider yields something other than a
        // MockNetworkRepository.
        return newInstance((MockNetworkRepository) this.repositoryProvider.get());
    }

    public MockNetworkInterceptor_Factory(Provider repository) {
        this.repositoryProvider = repository;
    }

    public static MockNetworkInterceptor_Factory create(Provider repository) {
        return new MockNetworkInterceptor_Factory(repository);
    }

    public static MockNetworkInterceptor newInstance(MockNetworkRepository repository) {
        return new MockNetworkInterceptor(repository);
    }
}
