package jp.co.valvilio.travel.andro.network.core;

import engine.HttpClientEngine;

import http.OkHttpClient;

import inject.Provider2;

import app.motion.BaseEncoder;

public final class NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory implements Provider2<HttpClientEngine> {
    /**
     * The module is held directly rather than through a provider, so the same instance serves
     * every get() call.
     */
    private final NetworkModuleEngine module;
    private final Provider2 okhttpProvider;

    @Override // inject.Provider2
    public HttpClientEngine get() {
        return provideKTorClientEngine$core_release(this.module, (OkHttpClient) this.okhttpProvider.get());
    }

    public NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory(NetworkModuleEngine networkModuleEngine, Provider2 okhttp) {
        this.module = networkModuleEngine;
        this.okhttpProvider = okhttp;
    }

    public static NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory create(NetworkModuleEngine networkModuleEngine, Provider2 okhttp) {
        return new NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory(networkModuleEngine, okhttp);
    }

    /**
     * Delegates engine creation to the module, passing the OkHttpClient taken from the provider.
     */
    public static HttpClientEngine provideKTorClientEngine$core_release(NetworkModuleEngine instance, OkHttpClient okhttp) {
        HttpClientEngine engine = instance.provideKTorClientEngine$core_release(okhttp);
        // The engine is handed to BaseEncoder.requireNonNullProvided before it is returned to
        // callers.
        BaseEncoder.requireNonNullProvided(engine);
        return engine;
    }
}
