/*
 * Turns two providers, one for an HttpClient and one for a CacheRepository, into
 * ReviewApiClientService instances. Values are fetched lazily in get, then passed through the
 * static newInstance so that both routes build the service in the same way.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class ReviewApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public ReviewApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ReviewApiClientService get() {
        // The client provider is queried before the cache repository provider; each call
        // constructs and returns a separate service.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ReviewApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new ReviewApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Usable without a factory when both dependencies are already at hand; nulls are not rejected
     * here.
     */
    public static ReviewApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new ReviewApiClientService(client, cacheRepository);
    }
}
