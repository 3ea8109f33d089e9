package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * A new TravelRakutenApiClientService comes out of every get(); reuse, if any, must happen in the
 * providers.
 */
public final class TravelRakutenApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public TravelRakutenApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public TravelRakutenApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static TravelRakutenApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new TravelRakutenApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Constructs the service directly from the two given values.
     */
    public static TravelRakutenApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new TravelRakutenApiClientService(client, cacheRepository);
    }
}
