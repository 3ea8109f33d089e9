package jp.co.valvilio.travel.andro.network.core;

import client.HttpClient;

import inject.Provider2;

import app.motion.BaseEncoder;

public final class NetworkModule_ProvideAccommodationExperienceKTorFactory implements Provider2<HttpClient> {
    private final Provider2 apiClientProvider;
    private final NetworkModule module;

    @Override // inject.Provider2
    public HttpClient get() {
        // The incoming HttpClient comes from another provider. This factory derives a separate
        // client from it through the module.
        return provideAccommodationExperienceKTor(this.module, (HttpClient) this.apiClientProvider.get());
    }

    public NetworkModule_ProvideAccommodationExperienceKTorFactory(NetworkModule networkModule, Provider2 apiClient) {
        this.module = networkModule;
        this.apiClientProvider = apiClient;
    }

    public static NetworkModule_ProvideAccommodationExperienceKTorFactory create(NetworkModule networkModule, Provider2 apiClient) {
        return new NetworkModule_ProvideAccommodationExperienceKTorFactory(networkModule, apiClient);
    }

    /**
     * The module's result is passed to BaseEncoder.requireNonNullProvided before it is returned.
     */
    public static HttpClient provideAccommodationExperienceKTor(NetworkModule instance, HttpClient apiClient) {
        HttpClient client = instance.provideAccommodationExperienceKTor(apiClient);
        BaseEncoder.requireNonNullProvided(client);
        return client;
    }
}
