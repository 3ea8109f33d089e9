/*
 * Supplies an ApiConfig taken entirely from the stored NetworkModule. It has no other
 * dependencies, so get() simply calls provideApiConfig, which forwards to the module and rejects a
 * null config.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.models.ApiConfig;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiConfigFactory implements Provider<ApiConfig> {
    private final NetworkModule module;

    @Override // inject.Provider
    public ApiConfig get() {
        return provideApiConfig(this.module);
    }

    public NetworkModule_ProvideApiConfigFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static NetworkModule_ProvideApiConfigFactory create(NetworkModule networkModule) {
        return new NetworkModule_ProvideApiConfigFactory(networkModule);
    }

    public static ApiConfig provideApiConfig(NetworkModule instance) {
        ApiConfig config = instance.provideApiConfig();
        // Throws NullPointerException if the module returned null, so an ApiConfig from this path
        // is never null.
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }
}
