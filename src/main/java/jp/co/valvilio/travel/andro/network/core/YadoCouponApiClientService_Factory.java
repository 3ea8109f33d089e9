/*
 * Makes a YadoCouponApiClientService from an HttpClient and a CacheRepository obtained through two
 * injected providers. create stores the providers without calling them; get then fetches and casts
 * both values and passes them to newInstance, which calls the constructor.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class YadoCouponApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public YadoCouponApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public YadoCouponApiClientService get() {
        // Left-to-right evaluation means the client is obtained first. A new service is returned
        // each time, and a mistyped provider fails with a ClassCastException.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static YadoCouponApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new YadoCouponApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Does no validation; null arguments go straight into the constructor.
     */
    public static YadoCouponApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new YadoCouponApiClientService(client, cacheRepository);
    }
}
