package jp.co.valvilio.travel.andro.network.core;

import client.HttpClient;
import client.HttpClientConfig;

import engine.HttpClientEngine;

import inject.Provider2;

import app.motion.BaseEncoder;

public final class NetworkModule_ProvideCIOClientKtorFactory implements Provider2<HttpClient> {
    private final Provider2 clientConfigProvider;
    private final Provider2 engineProvider;
    private final NetworkModule module;

    @Override // inject.Provider2
    public HttpClient get() {
        // The engine is fetched before the client config. A provider of the wrong type fails here
        // with ClassCastException.
        return provideCIOClientKtor(this.module, (HttpClientEngine) this.engineProvider.get(), (HttpClientConfig) this.clientConfigProvider.get());
    }

    public NetworkModule_ProvideCIOClientKtorFactory(NetworkModule networkModule, Provider2 engine, Provider2 clientConfig) {
        this.module = networkModule;
        this.engineProvider = engine;
        this.clientConfigProvider = clientConfig;
    }

    public static NetworkModule_ProvideCIOClientKtorFactory create(NetworkModule networkModule, Provider2 engine, Provider2 clientConfig) {
        return new NetworkModule_ProvideCIOClientKtorFactory(networkModule, engine, clientConfig);
    }

    /**
     * Builds an HttpClient from the given engine and config through the module; the result goes
     * through BaseEncoder.requireNonNullProvided.
     */
    public static HttpClient provideCIOClientKtor(NetworkModule instance, HttpClientEngine engine, HttpClientConfig clientConfig) {
        HttpClient client = instance.provideCIOClientKtor(engine, clientConfig);
        BaseEncoder.requireNonNullProvided(client);
        return client;
    }
}
