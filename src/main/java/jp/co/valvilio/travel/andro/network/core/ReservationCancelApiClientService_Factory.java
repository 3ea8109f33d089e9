/*
 * Produces a ReservationCancelApiClientService from an HttpClient and a CacheRepository. get reads
 * both raw providers, casts the results and hands them to newInstance, which calls the
 * constructor. create is the static entry point that only stores the providers.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class ReservationCancelApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public ReservationCancelApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ReservationCancelApiClientService get() {
        // The casts check types only at runtime, so a provider bound to the wrong type is not
        // caught until the first get. Each call yields a fresh service.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ReservationCancelApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new ReservationCancelApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Shares the construction step with get, so a change to the constructor arguments needs only
     * this method and the casts above to change.
     */
    public static ReservationCancelApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new ReservationCancelApiClientService(client, cacheRepository);
    }
}
