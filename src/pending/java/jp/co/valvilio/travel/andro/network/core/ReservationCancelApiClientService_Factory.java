package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * No caching here: every get() constructs a new ReservationCancelApiClientService.
 */
public final class ReservationCancelApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public ReservationCancelApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ReservationCancelApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ReservationCancelApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new ReservationCancelApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Builds the service straight from values the caller supplies, with no provider involved.
     */
    public static ReservationCancelApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new ReservationCancelApiClientService(client, cacheRepository);
    }
}
