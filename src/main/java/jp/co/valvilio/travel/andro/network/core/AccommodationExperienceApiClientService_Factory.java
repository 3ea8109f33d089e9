/*
 * Builds AccommodationExperienceApiClientService objects from an HttpClient and a CacheRepository,
 * each held behind its own provider. get() resolves both providers on each call and passes them to
 * newInstance, which always constructs a new service. create is a static alias for the
 * constructor.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;

public final class AccommodationExperienceApiClientService_Factory implements Provider<AccommodationExperienceApiClientService> {
    private final Provider cacheRepositoryProvider;
    private final Provider clientProvider;

    @Override // inject.Provider
    public AccommodationExperienceApiClientService get() {
        // The raw providers are cast here, so a provider that yields the wrong type fails with
        // ClassCastException at this call.
        return newInstance((HttpClient) this.clientProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    public AccommodationExperienceApiClientService_Factory(Provider client, Provider cacheRepository) {
        this.clientProvider = client;
        this.cacheRepositoryProvider = cacheRepository;
    }

    public static AccommodationExperienceApiClientService_Factory create(Provider client, Provider cacheRepository) {
        return new AccommodationExperienceApiClientService_Factory(client, cacheRepository);
    }

    public static AccommodationExperienceApiClientService newInstance(HttpClient client, CacheRepository cacheRepository) {
        return new AccommodationExperienceApiClientService(client, cacheRepository);
    }
}
