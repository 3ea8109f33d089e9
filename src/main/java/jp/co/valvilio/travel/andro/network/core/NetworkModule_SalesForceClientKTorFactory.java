/*
 * Supplies an HttpClient built by the module from two injected inputs. Nothing is stored between
 * calls, so each get builds its result anew from whatever the two providers return at that moment.
 */
package jp.co.valvilio.travel.andro.network.core;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Takes two providers, one yielding a OkHttpClient and one yielding a io.ktor.client.HttpClientConfig config. Both values go to
 * NetworkModule.salesForceClientKTor.
 */
public final class NetworkModule_SalesForceClientKTorFactory implements javax.inject.Provider {
    private final NetworkModule module;

    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider ktorConfigProvider;

    public NetworkModule_SalesForceClientKTorFactory(NetworkModule module,
            javax.inject.Provider clientProvider, javax.inject.Provider ktorConfigProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.ktorConfigProvider = ktorConfigProvider;
    }

    @Override
    public io.ktor.client.HttpClient get() {
        // Java evaluates arguments left to right, so clientProvider.get runs before
        // ktorConfigProvider.get on every call. A wrong type from either raw provider surfaces
        // here as a ClassCastException.
        return salesForceClientKTor(module, (OkHttpClient) clientProvider.get(),
                (io.ktor.client.HttpClientConfig) ktorConfigProvider.get());
    }

    public static NetworkModule_SalesForceClientKTorFactory create(NetworkModule module,
            javax.inject.Provider clientProvider, javax.inject.Provider ktorConfigProvider) {
        return new NetworkModule_SalesForceClientKTorFactory(module, clientProvider, ktorConfigProvider);
    }

    /**
     * Static so the same construction and null check can be used directly with already obtained
     * values, bypassing the providers.
     */
    public static io.ktor.client.HttpClient salesForceClientKTor(NetworkModule instance, OkHttpClient client,
            io.ktor.client.HttpClientConfig ktorConfig) {
        io.ktor.client.HttpClient salesForceClient = instance.salesForceClientKTor(client, ktorConfig);
        // Throws when the module method returns null, keeping the non-null guarantee of get.
        Preconditions.checkNotNullFromProvides(salesForceClient);
        return salesForceClient;
    }
}
