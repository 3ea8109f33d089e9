/*
 * Assembles a TravelRakutenApiClientService from an injected HttpClient and CacheRepository. The
 * factory stores only the two providers, reads them on each get and passes the cast results to
 * newInstance, the single place where the constructor is called.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class TravelRakutenApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public TravelRakutenApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public TravelRakutenApiClientService get() {
        // Because the providers are raw, a wrong binding shows up only here as a
        // ClassCastException. Repeated calls give distinct services built from fresh provider
        // results.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static TravelRakutenApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new TravelRakutenApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Same construction used by get, exposed statically for callers that already hold both values.
     */
    public static TravelRakutenApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new TravelRakutenApiClientService(client, cacheRepository);
    }
}
