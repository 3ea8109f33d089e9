package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Returns a newly built ReviewApiClientService on each get().
 */
public final class ReviewApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public ReviewApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ReviewApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ReviewApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new ReviewApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Use this when both dependencies are already in hand.
     */
    public static ReviewApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new ReviewApiClientService(client, cacheRepository);
    }
}
