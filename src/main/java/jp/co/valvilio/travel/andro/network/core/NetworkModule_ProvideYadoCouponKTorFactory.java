/*
 * Supplies an HttpClient by taking a base HttpClient from the injected provider and passing it to
 * NetworkModule.provideYadoCouponKTor. The instance method get and the static helper follow the
 * same path, so code that already holds a module and a client can call the helper without building
 * a factory.
 */
package jp.co.valvilio.travel.andro.network.core;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideYadoCouponKTorFactory implements javax.inject.Provider {
    private final NetworkModule module;

    private final javax.inject.Provider apiClientProvider;

    public NetworkModule_ProvideYadoCouponKTorFactory(NetworkModule module,
            javax.inject.Provider apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public io.ktor.client.HttpClient get() {
        // Each get call asks apiClientProvider for a client and calls the module method again;
        // this class keeps no result, so any reuse depends on the provider passed in.
        return provideYadoCouponKTor(module, (io.ktor.client.HttpClient) apiClientProvider.get());
    }

    public static NetworkModule_ProvideYadoCouponKTorFactory create(NetworkModule module,
            javax.inject.Provider apiClientProvider) {
        return new NetworkModule_ProvideYadoCouponKTorFactory(module, apiClientProvider);
    }

    public static io.ktor.client.HttpClient provideYadoCouponKTor(NetworkModule instance,
            io.ktor.client.HttpClient apiClient) {
        io.ktor.client.HttpClient client = instance.provideYadoCouponKTor(apiClient);
        // Throws if the module method returned null, so callers of get never receive a null
        // client.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
