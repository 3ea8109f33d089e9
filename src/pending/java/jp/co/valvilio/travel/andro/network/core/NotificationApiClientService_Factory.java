package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

/**
 * Builds a new NotificationApiClientService on every get(); nothing in this class keeps the
 * instance.
 */
public final class NotificationApiClientService_Factory implements ba.c_2 {
    private final ba.c_2 clientProvider;

    private final ba.c_2 cacheRepositoryProvider;

    public NotificationApiClientService_Factory(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public NotificationApiClientService get() {
        return newInstance((ca.d_2) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static NotificationApiClientService_Factory create(ba.c_2 clientProvider,
            ba.c_2 cacheRepositoryProvider) {
        return new NotificationApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * Lets a caller that already holds both dependencies skip the providers.
     */
    public static NotificationApiClientService newInstance(ca.d_2 client,
            CacheRepository cacheRepository) {
        return new NotificationApiClientService(client, cacheRepository);
    }
}
