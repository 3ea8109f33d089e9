/*
 * Supplies an HttpClientEngine by delegating to a NetworkModuleEngine instance, passing it an
 * OkHttpClient resolved from a provider. The module object is fixed at construction and reused for
 * every get() call, while the OkHttpClient is looked up anew each time. The static method also
 * rejects a null engine before returning it.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.engine.HttpClientEngine;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory implements Provider<HttpClientEngine> {
    private final NetworkModuleEngine module;
    private final Provider okhttpProvider;

    @Override // inject.Provider
    public HttpClientEngine get() {
        return provideKTorClientEngine$core_release(this.module, (OkHttpClient) this.okhttpProvider.get());
    }

    public NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory(NetworkModuleEngine networkModuleEngine, Provider okhttp) {
        this.module = networkModuleEngine;
        this.okhttpProvider = okhttp;
    }

    public static NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory create(NetworkModuleEngine networkModuleEngine, Provider okhttp) {
        return new NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory(networkModuleEngine, okhttp);
    }

    public static HttpClientEngine provideKTorClientEngine$core_release(NetworkModuleEngine instance, OkHttpClient okhttp) {
        HttpClientEngine engine = instance.provideKTorClientEngine$core_release(okhttp);
        // Dagger's check throws NullPointerException if the module method returned null, so
        // callers never receive a null engine.
        Preconditions.checkNotNullFromProvides(engine);
        return engine;
    }
}
