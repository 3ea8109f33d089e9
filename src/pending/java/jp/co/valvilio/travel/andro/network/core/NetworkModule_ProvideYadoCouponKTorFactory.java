package jp.co.valvilio.travel.andro.network.core;

import app.motion.a_2;

/**
 * Supplies the client that NetworkModule.provideYadoCouponKTor builds from whatever the wrapped
 * provider yields.
 */
public final class NetworkModule_ProvideYadoCouponKTorFactory implements ba.c_2 {
    private final NetworkModule module;

    private final ba.c_2 apiClientProvider;

    public NetworkModule_ProvideYadoCouponKTorFactory(NetworkModule module,
            ba.c_2 apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public ca.d_2 get() {
        return provideYadoCouponKTor(module, (ca.d_2) apiClientProvider.get());
    }

    public static NetworkModule_ProvideYadoCouponKTorFactory create(NetworkModule module,
            ba.c_2 apiClientProvider) {
        return new NetworkModule_ProvideYadoCouponKTorFactory(module, apiClientProvider);
    }

    public static ca.d_2 provideYadoCouponKTor(NetworkModule instance,
            ca.d_2 apiClient) {
        ca.d_2 client = instance.provideYadoCouponKTor(apiClient);
        a_2.L(client);
        return client;
    }
}
