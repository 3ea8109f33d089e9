/*
 * Builds an HttpClient from an HttpClientEngine and an HttpClientConfig by calling provideAPIKTor
 * on a stored NetworkModule. get() resolves the engine provider before the config provider on
 * every call. The static helper passes both to the module, then refuses a null client.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAPIKTorFactory implements Provider<HttpClient> {
    private final Provider clientEngineProvider;
    private final Provider ktorConfigProvider;
    private final NetworkModule module;

    @Override // inject.Provider
    public HttpClient get() {
        return provideAPIKTor(this.module, (HttpClientEngine) this.clientEngineProvider.get(), (HttpClientConfig) this.ktorConfigProvider.get());
    }

    /**
     * Engine comes before config in both the constructor and create. Both are raw Provider, so a
     * swap compiles but fails at the casts in get().
     */
    public NetworkModule_ProvideAPIKTorFactory(NetworkModule networkModule, Provider clientEngine, Provider ktorConfig) {
        this.module = networkModule;
        this.clientEngineProvider = clientEngine;
        this.ktorConfigProvider = ktorConfig;
    }

    public static NetworkModule_ProvideAPIKTorFactory create(NetworkModule networkModule, Provider clientEngine, Provider ktorConfig) {
        return new NetworkModule_ProvideAPIKTorFactory(networkModule, clientEngine, ktorConfig);
    }

    public static HttpClient provideAPIKTor(NetworkModule instance, HttpClientEngine clientEngine, HttpClientConfig ktorConfig) {
        HttpClient client = instance.provideAPIKTor(clientEngine, ktorConfig);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
