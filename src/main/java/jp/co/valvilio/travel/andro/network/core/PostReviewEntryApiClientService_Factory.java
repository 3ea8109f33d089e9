/*
 * Builds a PostReviewEntryApiClientService whenever get is called, from the HttpClient and
 * CacheRepository returned by two raw providers. create only stores the providers; no dependency
 * is fetched until get runs, so providers may be wired before their values exist.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class PostReviewEntryApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public PostReviewEntryApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public PostReviewEntryApiClientService get() {
        // The client is fetched before the cache repository because arguments are evaluated left
        // to right; a provider of the wrong type fails with a ClassCastException.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static PostReviewEntryApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new PostReviewEntryApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Lets callers who already hold both dependencies build the service directly, with the same
     * constructor get uses.
     */
    public static PostReviewEntryApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new PostReviewEntryApiClientService(client, cacheRepository);
    }
}
