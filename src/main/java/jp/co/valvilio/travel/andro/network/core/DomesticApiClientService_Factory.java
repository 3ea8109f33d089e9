/*
 * Supplies DomesticApiClientService objects built from an HttpClient and a CacheRepository. Both
 * dependencies are fetched from their providers inside get(), which then delegates to newInstance.
 * create and the constructor only store the providers and do no lookups.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class DomesticApiClientService_Factory implements Provider<DomesticApiClientService> {
    private final Provider cacheRepositoryProvider;
    private final Provider clientProvider;

    @Override // inject.Provider
    public DomesticApiClientService get() {
        // A provider that returns another type makes the cast throw ClassCastException here rather
        // than at construction.
        return newInstance((HttpClient) this.clientProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    public DomesticApiClientService_Factory(Provider client, Provider cacheRepository) {
        this.clientProvider = client;
        this.cacheRepositoryProvider = cacheRepository;
    }

    public static DomesticApiClientService_Factory create(Provider client, Provider cacheRepository) {
        return new DomesticApiClientService_Factory(client, cacheRepository);
    }

    public static DomesticApiClientService newInstance(HttpClient client, CacheRepository cacheRepository) {
        return new DomesticApiClientService(client, cacheRepository);
    }
}
