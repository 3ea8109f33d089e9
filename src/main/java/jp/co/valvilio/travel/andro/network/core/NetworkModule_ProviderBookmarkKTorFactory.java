/*
 * Supplies an HttpClient by handing the client from apiClientProvider to
 * NetworkModule.providerBookmarkKTor. The static create builds the factory, and the static
 * providerBookmarkKTor holds the actual call and its null check, which get reuses.
 */
package jp.co.valvilio.travel.andro.network.core;

import dagger.internal.Preconditions;

public final class NetworkModule_ProviderBookmarkKTorFactory implements javax.inject.Provider {
    private final NetworkModule module;

    private final javax.inject.Provider apiClientProvider;

    public NetworkModule_ProviderBookmarkKTorFactory(NetworkModule module,
            javax.inject.Provider apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public io.ktor.client.HttpClient get() {
        // The provider is raw, so a provider that yields something other than an HttpClient fails
        // here with a ClassCastException, not at construction.
        return providerBookmarkKTor(module, (io.ktor.client.HttpClient) apiClientProvider.get());
    }

    public static NetworkModule_ProviderBookmarkKTorFactory create(NetworkModule module,
            javax.inject.Provider apiClientProvider) {
        return new NetworkModule_ProviderBookmarkKTorFactory(module, apiClientProvider);
    }

    public static io.ktor.client.HttpClient providerBookmarkKTor(NetworkModule instance, io.ktor.client.HttpClient apiClient) {
        io.ktor.client.HttpClient client = instance.providerBookmarkKTor(apiClient);
        // A null return from the module method raises an exception here instead of being handed
        // on.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
