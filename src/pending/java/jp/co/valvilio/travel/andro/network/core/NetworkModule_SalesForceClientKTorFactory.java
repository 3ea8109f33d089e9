package jp.co.valvilio.travel.andro.network.core;

import Te.C_2;

import app.motion.a_2;

/**
 * Takes two providers, one yielding a C_2 and one yielding a ca.g_2 config. Both values go to
 * NetworkModule.salesForceClientKTor.
 */
public final class NetworkModule_SalesForceClientKTorFactory implements ba.c_2 {
    private final NetworkModule module;

    private final ba.c_2 clientProvider;

    private final ba.c_2 ktorConfigProvider;

    public NetworkModule_SalesForceClientKTorFactory(NetworkModule module,
            ba.c_2 clientProvider, ba.c_2 ktorConfigProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.ktorConfigProvider = ktorConfigProvider;
    }

    @Override
    public ca.d_2 get() {
        return salesForceClientKTor(module, (C_2) clientProvider.get(),
                (ca.g_2) ktorConfigProvider.get());
    }

    public static NetworkModule_SalesForceClientKTorFactory create(NetworkModule module,
            ba.c_2 clientProvider, ba.c_2 ktorConfigProvider) {
        return new NetworkModule_SalesForceClientKTorFactory(module, clientProvider, ktorConfigProvider);
    }

    public static ca.d_2 salesForceClientKTor(NetworkModule instance, C_2 client,
            ca.g_2 ktorConfig) {
        ca.d_2 salesForceClient = instance.salesForceClientKTor(client, ktorConfig);
        a_2.L(salesForceClient);
        return salesForceClient;
    }
}
