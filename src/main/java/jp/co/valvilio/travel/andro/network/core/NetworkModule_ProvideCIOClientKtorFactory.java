/*
 * Builds an HttpClient from three inputs, an HttpClientEngine, an HttpClientConfig and an
 * EnvironmentProvider, by calling provideCIOClientKtor on a stored NetworkModule. get() resolves
 * the engine, config and environment providers in that order on every call. The static helper
 * forwards them to the module and rejects a null client before returning it.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;

public final class NetworkModule_ProvideCIOClientKtorFactory implements Provider<HttpClient> {
    private final Provider clientConfigProvider;
    private final Provider engineProvider;
    private final Provider environmentProvider;
    private final NetworkModule module;

    @Override // inject.Provider
    public HttpClient get() {
        return provideCIOClientKtor(this.module, (HttpClientEngine) this.engineProvider.get(), (HttpClientConfig) this.clientConfigProvider.get(), (EnvironmentProvider) this.environmentProvider.get());
    }

    /**
     * The constructor takes engine, config, then environment, which differs from the field
     * declaration order. All three are raw Provider, so a misordered call compiles and fails at
     * the casts in get().
     */
    public NetworkModule_ProvideCIOClientKtorFactory(NetworkModule networkModule, Provider engine, Provider clientConfig, Provider environment) {
        this.module = networkModule;
        this.engineProvider = engine;
        this.clientConfigProvider = clientConfig;
        this.environmentProvider = environment;
    }

    public static NetworkModule_ProvideCIOClientKtorFactory create(NetworkModule networkModule, Provider engine, Provider clientConfig, Provider environment) {
        return new NetworkModule_ProvideCIOClientKtorFactory(networkModule, engine, clientConfig, environment);
    }

    public static HttpClient provideCIOClientKtor(NetworkModule instance, HttpClientEngine engine, HttpClientConfig clientConfig, EnvironmentProvider environment) {
        HttpClient client = instance.provideCIOClientKtor(engine, clientConfig, environment);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
