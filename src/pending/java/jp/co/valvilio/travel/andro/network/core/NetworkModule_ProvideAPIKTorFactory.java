package jp.co.valvilio.travel.andro.network.core;

import client.HttpClient;
import client.HttpClientConfig;

import engine.HttpClientEngine;

import inject.Provider2;

import app.motion.BaseEncoder;

public final class NetworkModule_ProvideAPIKTorFactory implements Provider2<HttpClient> {
    private final Provider2 clientEngineProvider;
    private final Provider2 ktorConfigProvider;
    private final NetworkModule module;

    @Override // inject.Provider2
    public HttpClient get() {
        // The engine is fetched before the config. Both arrive through raw providers, so a type
        // mismatch shows up only on this call.
        return provideAPIKTor(this.module, (HttpClientEngine) this.clientEngineProvider.get(), (HttpClientConfig) this.ktorConfigProvider.get());
    }

    public NetworkModule_ProvideAPIKTorFactory(NetworkModule networkModule, Provider2 clientEngine, Provider2 ktorConfig) {
        this.module = networkModule;
        this.clientEngineProvider = clientEngine;
        this.ktorConfigProvider = ktorConfig;
    }

    public static NetworkModule_ProvideAPIKTorFactory create(NetworkModule networkModule, Provider2 clientEngine, Provider2 ktorConfig) {
        return new NetworkModule_ProvideAPIKTorFactory(networkModule, clientEngine, ktorConfig);
    }

    /**
     * Combines an engine and a client config into an HttpClient through the module; the result
     * goes through BaseEncoder.requireNonNullProvided.
     */
    public static HttpClient provideAPIKTor(NetworkModule instance, HttpClientEngine clientEngine, HttpClientConfig ktorConfig) {
        HttpClient client = instance.provideAPIKTor(clientEngine, ktorConfig);
        BaseEncoder.requireNonNullProvided(client);
        return client;
    }
}
