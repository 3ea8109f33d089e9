/*
 * Produces an HttpClient by handing another HttpClient, taken from the apiClient provider, to the
 * module's loggingKtor method. The module instance is kept for all calls, and the input client is
 * fetched on each get(). A null result from the module is rejected before it is returned.
 */
package jp.co.valvilio.travel.andro.network.core;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_LoggingKtorFactory implements Provider<HttpClient> {
    private final Provider apiClientProvider;
    private final NetworkModule module;

    @Override // inject.Provider
    public HttpClient get() {
        return loggingKtor(this.module, (HttpClient) this.apiClientProvider.get());
    }

    public NetworkModule_LoggingKtorFactory(NetworkModule networkModule, Provider apiClient) {
        this.module = networkModule;
        this.apiClientProvider = apiClient;
    }

    public static NetworkModule_LoggingKtorFactory create(NetworkModule networkModule, Provider apiClient) {
        return new NetworkModule_LoggingKtorFactory(networkModule, apiClient);
    }

    public static HttpClient loggingKtor(NetworkModule instance, HttpClient apiClient) {
        HttpClient client = instance.loggingKtor(apiClient);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
