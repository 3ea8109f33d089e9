/*
 * Creates ProviderReviewApiClientService objects on demand from an HttpClient and a
 * CacheRepository supplied by two injected providers. The factory keeps only the providers, not
 * the values they return, so the dependencies are looked up once per get.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class ProviderReviewApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public ProviderReviewApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ProviderReviewApiClientService get() {
        // Returns a new service on each call; a caller that needs one shared service must hold on
        // to the first result or wrap this factory.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ProviderReviewApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new ProviderReviewApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Passes the arguments to the constructor unchanged, with no null checks, so a null from
     * either provider reaches the service.
     */
    public static ProviderReviewApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new ProviderReviewApiClientService(client, cacheRepository);
    }
}
