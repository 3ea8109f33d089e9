/*
 * Builds a NotificationApiClientService from an HttpClient and a CacheRepository, each pulled from
 * its own injected provider at the time get is called. The static newInstance holds the
 * constructor call, so get and direct callers create the service the same way.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class NotificationApiClientService_Factory implements javax.inject.Provider {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheRepositoryProvider;

    public NotificationApiClientService_Factory(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public NotificationApiClientService get() {
        // Every call constructs a new service and asks both providers again; instances are not
        // shared unless the providers themselves return shared objects.
        return newInstance((io.ktor.client.HttpClient) clientProvider.get(),
                (CacheRepository) cacheRepositoryProvider.get());
    }

    public static NotificationApiClientService_Factory create(javax.inject.Provider clientProvider,
            javax.inject.Provider cacheRepositoryProvider) {
        return new NotificationApiClientService_Factory(clientProvider, cacheRepositoryProvider);
    }

    /**
     * No null check is made here; whatever the providers supply is passed straight to the
     * constructor.
     */
    public static NotificationApiClientService newInstance(io.ktor.client.HttpClient client,
            CacheRepository cacheRepository) {
        return new NotificationApiClientService(client, cacheRepository);
    }
}
