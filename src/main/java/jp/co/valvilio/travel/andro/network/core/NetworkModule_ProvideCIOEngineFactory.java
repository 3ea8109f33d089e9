/*
 * Supplies an HttpClientEngine by giving an EnvironmentProvider, resolved from its provider on
 * each get() call, to the stored NetworkModule's provideCIOEngine method; the one module instance
 * serves every call.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCIOEngineFactory implements Provider<HttpClientEngine> {
    private final Provider environmentProvider;
    private final NetworkModule module;

    @Override // inject.Provider
    public HttpClientEngine get() {
        // A value from the provider that is not an EnvironmentProvider fails this cast with
        // ClassCastException.
        return provideCIOEngine(this.module, (EnvironmentProvider) this.environmentProvider.get());
    }

    public NetworkModule_ProvideCIOEngineFactory(NetworkModule networkModule, Provider environment) {
        this.module = networkModule;
        this.environmentProvider = environment;
    }

    public static NetworkModule_ProvideCIOEngineFactory create(NetworkModule networkModule, Provider environment) {
        return new NetworkModule_ProvideCIOEngineFactory(networkModule, environment);
    }

    public static HttpClientEngine provideCIOEngine(NetworkModule instance, EnvironmentProvider environment) {
        HttpClientEngine engine = instance.provideCIOEngine(environment);
        // A null engine from the module throws NullPointerException here, so the engine handed to
        // callers is never null.
        Preconditions.checkNotNullFromProvides(engine);
        return engine;
    }
}
