/*
 * Produces an HttpClientConfig by passing an Android Context and a set of kotlinx
 * SerializersModule instances to a stored NetworkModule. get() resolves the context and the module
 * set from their providers on every call. The static helper rejects a null config before returning
 * it.
 */
package jp.co.valvilio.travel.andro.network.core;

import android.content.Context;

import io.ktor.client.HttpClientConfig;

import javax.inject.Provider;

import java.util.Set;

import kotlinx.serialization.modules.SerializersModule;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory implements Provider<HttpClientConfig> {
    private final Provider contextProvider;
    private final NetworkModule module;
    private final Provider modulesProvider;

    @Override // inject.Provider
    public HttpClientConfig get() {
        // The set arrives through a raw Provider and is cast to a raw Set, so its elements are not
        // checked to be SerializersModule at this point; only a non-Set value fails the cast here.
        return provideAPIKtorClientConfig$core_release(this.module, (Context) this.contextProvider.get(), (Set) this.modulesProvider.get());
    }

    public NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory(NetworkModule networkModule, Provider context, Provider modules) {
        this.module = networkModule;
        this.contextProvider = context;
        this.modulesProvider = modules;
    }

    public static NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory create(NetworkModule networkModule, Provider context, Provider modules) {
        return new NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory(networkModule, context, modules);
    }

    public static HttpClientConfig provideAPIKtorClientConfig$core_release(NetworkModule instance, Context context, Set<SerializersModule> modules) {
        HttpClientConfig config = instance.provideAPIKtorClientConfig$core_release(context, modules);
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }
}
