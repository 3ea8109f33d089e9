/*
 * Builds GalleryApiClientService objects from two injected dependencies, an HttpClient and a
 * CacheRepository. Storing providers instead of values defers both lookups to get(), which runs
 * them on each call and hands the results to newInstance to construct a new service.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class GalleryApiClientService_Factory implements Provider<GalleryApiClientService> {
    private final Provider cacheRepositoryProvider;
    private final Provider clientProvider;

    @Override // inject.Provider
    public GalleryApiClientService get() {
        // The casts from the raw providers throw ClassCastException if a provider yields the wrong
        // type.
        return newInstance((HttpClient) this.clientProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    public GalleryApiClientService_Factory(Provider client, Provider cacheRepository) {
        this.clientProvider = client;
        this.cacheRepositoryProvider = cacheRepository;
    }

    public static GalleryApiClientService_Factory create(Provider client, Provider cacheRepository) {
        return new GalleryApiClientService_Factory(client, cacheRepository);
    }

    public static GalleryApiClientService newInstance(HttpClient client, CacheRepository cacheRepository) {
        return new GalleryApiClientService(client, cacheRepository);
    }
}
