package jp.co.valvilio.travel.andro.network.core;

import client.HttpClient;

import inject.Provider2;

import app.motion.BaseEncoder;

public final class NetworkModule_LoggingKtorFactory implements Provider2<HttpClient> {
    private final Provider2 apiClientProvider;
    private final NetworkModule module;

    @Override // inject.Provider2
    public HttpClient get() {
        // The result is derived from another HttpClient supplied by apiClientProvider, so that
        // provider is resolved first.
        return loggingKtor(this.module, (HttpClient) this.apiClientProvider.get());
    }

    public NetworkModule_LoggingKtorFactory(NetworkModule networkModule, Provider2 apiClient) {
        this.module = networkModule;
        this.apiClientProvider = apiClient;
    }

    public static NetworkModule_LoggingKtorFactory create(NetworkModule networkModule, Provider2 apiClient) {
        return new NetworkModule_LoggingKtorFactory(networkModule, apiClient);
    }

    public static HttpClient loggingKtor(NetworkModule instance, HttpClient apiClient) {
        HttpClient client = instance.loggingKtor(apiClient);
        // The client is passed to BaseEncoder.requireNonNullProvided before it is returned.
        BaseEncoder.requireNonNullProvided(client);
        return client;
    }
}
