package jp.co.valvilio.travel.andro.network.core;

import android.content.Context;

import client.HttpClientConfig;

import inject.Provider2;

import java.util.Set;

import app.serialization.SerializersModule;

import app.motion.BaseEncoder;

public final class NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory implements Provider2<HttpClientConfig> {
    private final Provider2 contextProvider;
    private final NetworkModule module;
    private final Provider2 modulesProvider;

    @Override // inject.Provider2
    public HttpClientConfig get() {
        // The raw Set is cast without checking its elements. A set holding something other than
        // SerializersModule passes here and fails only where an element is used.
        return provideAPIKtorClientConfig$core_release(this.module, (Context) this.contextProvider.get(), (Set) this.modulesProvider.get());
    }

    public NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory(NetworkModule networkModule, Provider2 context, Provider2 modules) {
        this.module = networkModule;
        this.contextProvider = context;
        this.modulesProvider = modules;
    }

    public static NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory create(NetworkModule networkModule, Provider2 context, Provider2 modules) {
        return new NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory(networkModule, context, modules);
    }

    /**
     * Builds the client config from the context and the serializer modules; the module's result
     * goes through BaseEncoder.requireNonNullProvided before return.
     */
    public static HttpClientConfig provideAPIKtorClientConfig$core_release(NetworkModule instance, Context context, Set<SerializersModule> modules) {
        HttpClientConfig config = instance.provideAPIKtorClientConfig$core_release(context, modules);
        BaseEncoder.requireNonNullProvided(config);
        return config;
    }
}
