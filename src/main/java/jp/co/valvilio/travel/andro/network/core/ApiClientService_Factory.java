/*
 * Produces ApiClientService objects: get() resolves the HttpClient provider, then the
 * CacheRepository provider, and passes both to newInstance, which constructs a new service each
 * time.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class ApiClientService_Factory implements Provider<ApiClientService> {
    private final Provider cacheRepositoryProvider;
    private final Provider clientProvider;

    @Override // inject.Provider
    public ApiClientService get() {
        return newInstance((HttpClient) this.clientProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    /**
     * Arguments come client first, then cache repository. Swapping them would still compile, since
     * both are raw Provider, but would fail at the casts in get().
     */
    public ApiClientService_Factory(Provider client, Provider cacheRepository) {
        this.clientProvider = client;
        this.cacheRepositoryProvider = cacheRepository;
    }

    public static ApiClientService_Factory create(Provider client, Provider cacheRepository) {
        return new ApiClientService_Factory(client, cacheRepository);
    }

    public static ApiClientService newInstance(HttpClient client, CacheRepository cacheRepository) {
        return new ApiClientService(client, cacheRepository);
    }
}
