package jp.co.valvilio.travel.andro.network.core;

import app.motion.a_2;

/**
 * Same shape as the coupon factory, but it routes through providerBookmarkKTor instead.
 */
public final class NetworkModule_ProviderBookmarkKTorFactory implements ba.c_2 {
    private final NetworkModule module;

    private final ba.c_2 apiClientProvider;

    public NetworkModule_ProviderBookmarkKTorFactory(NetworkModule module,
            ba.c_2 apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public ca.d_2 get() {
        return providerBookmarkKTor(module, (ca.d_2) apiClientProvider.get());
    }

    public static NetworkModule_ProviderBookmarkKTorFactory create(NetworkModule module,
            ba.c_2 apiClientProvider) {
        return new NetworkModule_ProviderBookmarkKTorFactory(module, apiClientProvider);
    }

    public static ca.d_2 providerBookmarkKTor(NetworkModule instance, ca.d_2 apiClient) {
        ca.d_2 client = instance.providerBookmarkKTor(apiClient);
        a_2.L(client);
        return client;
    }
}
