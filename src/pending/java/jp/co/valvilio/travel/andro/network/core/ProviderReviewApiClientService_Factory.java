package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Each get() yields a new ProviderReviewApiClientService built from freshly fetched dependencies.
 */
public final class ProviderReviewApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public ProviderReviewApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public ProviderReviewApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static ProviderReviewApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new ProviderReviewApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Static route that bypasses the providers entirely.
     */
    public static ProviderReviewApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new ProviderReviewApiClientService(client, cacheRepository);
    }
}
