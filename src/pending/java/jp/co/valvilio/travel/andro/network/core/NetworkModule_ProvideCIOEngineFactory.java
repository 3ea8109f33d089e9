package jp.co.valvilio.travel.andro.network.core;

import engine.HttpClientEngine;

import inject.Provider2;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;

import app.motion.BaseEncoder;

public final class NetworkModule_ProvideCIOEngineFactory implements Provider2<HttpClientEngine> {
    private final Provider2 environmentProvider;
    private final NetworkModule module;

    @Override // inject.Provider2
    public HttpClientEngine get() {
        // The engine is built from the EnvironmentProvider value current at this call, so separate
        // get() calls can see different environments.
        return provideCIOEngine(this.module, (EnvironmentProvider) this.environmentProvider.get());
    }

    public NetworkModule_ProvideCIOEngineFactory(NetworkModule networkModule, Provider2 environment) {
        this.module = networkModule;
        this.environmentProvider = environment;
    }

    public static NetworkModule_ProvideCIOEngineFactory create(NetworkModule networkModule, Provider2 environment) {
        return new NetworkModule_ProvideCIOEngineFactory(networkModule, environment);
    }

    public static HttpClientEngine provideCIOEngine(NetworkModule instance, EnvironmentProvider environment) {
        // The module's engine is passed to BaseEncoder.requireNonNullProvided before it is
        // returned.
        HttpClientEngine engine = instance.provideCIOEngine(environment);
        BaseEncoder.requireNonNullProvided(engine);
        return engine;
    }
}
