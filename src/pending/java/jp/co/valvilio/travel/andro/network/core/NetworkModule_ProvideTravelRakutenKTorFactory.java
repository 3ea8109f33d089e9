package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Wraps the provider's d_2 with provideTravelRakutenKTor. Argument and result share a type, so a
 * provider meant for another KTor factory would compile here.
 */
public final class NetworkModule_ProvideTravelRakutenKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideTravelRakutenKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideTravelRakutenKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideTravelRakutenKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideTravelRakutenKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideTravelRakutenKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideTravelRakutenKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
