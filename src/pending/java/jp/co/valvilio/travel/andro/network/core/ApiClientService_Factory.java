package jp.co.valvilio.travel.andro.network.core;

import client.HttpClient;

import inject.Provider2;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Each get() builds a new ApiClientService from whatever the two providers currently return.
 */
public final class ApiClientService_Factory implements Provider2<ApiClientService> {
    private final Provider2 cacheRepositoryProvider;
    private final Provider2 clientProvider;

    @Override // inject.Provider2
    public ApiClientService get() {
        // The client is fetched before the cache repository. Both casts are unchecked until this
        // call runs.
        return newInstance((HttpClient) this.clientProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    public ApiClientService_Factory(Provider2 client, Provider2 cacheRepository) {
        this.clientProvider = client;
        this.cacheRepositoryProvider = cacheRepository;
    }

    public static ApiClientService_Factory create(Provider2 client, Provider2 cacheRepository) {
        return new ApiClientService_Factory(client, cacheRepository);
    }

    public static ApiClientService newInstance(HttpClient client, CacheRepository cacheRepository) {
        return new ApiClientService(client, cacheRepository);
    }
}
