package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Creates a separate PostReviewEntryApiClientService per get(); this class holds no instance of
 * its own.
 */
public final class PostReviewEntryApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public PostReviewEntryApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public PostReviewEntryApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static PostReviewEntryApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new PostReviewEntryApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Direct constructor path for callers that already have both values.
     */
    public static PostReviewEntryApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new PostReviewEntryApiClientService(client, cacheRepository);
    }
}
