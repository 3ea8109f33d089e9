package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Yields a separate YadoCouponApiClientService per get(); the factory itself stores only the
 * providers.
 */
public final class YadoCouponApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public YadoCouponApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public YadoCouponApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static YadoCouponApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new YadoCouponApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Skips the providers when the caller supplies both values itself.
     */
    public static YadoCouponApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new YadoCouponApiClientService(client, cacheRepository);
    }
}
