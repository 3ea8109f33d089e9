/*
 * Derives an HttpClient from another HttpClient, taken from the apiClient provider, by calling the
 * stored NetworkModule's provideAccommodationExperienceKTor method.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAccommodationExperienceKTorFactory implements Provider<HttpClient> {
    private final Provider apiClientProvider;
    private final NetworkModule module;

    @Override // inject.Provider
    public HttpClient get() {
        // The input client is resolved on every call; whether it is shared depends on how that
        // provider is bound.
        return provideAccommodationExperienceKTor(this.module, (HttpClient) this.apiClientProvider.get());
    }

    public NetworkModule_ProvideAccommodationExperienceKTorFactory(NetworkModule networkModule, Provider apiClient) {
        this.module = networkModule;
        this.apiClientProvider = apiClient;
    }

    public static NetworkModule_ProvideAccommodationExperienceKTorFactory create(NetworkModule networkModule, Provider apiClient) {
        return new NetworkModule_ProvideAccommodationExperienceKTorFactory(networkModule, apiClient);
    }

    /**
     * Usable without the factory. The module's result passes a not-null check, so a null client
     * throws NullPointerException here instead of reaching callers.
     */
    public static HttpClient provideAccommodationExperienceKTor(NetworkModule instance, HttpClient apiClient) {
        HttpClient client = instance.provideAccommodationExperienceKTor(apiClient);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
