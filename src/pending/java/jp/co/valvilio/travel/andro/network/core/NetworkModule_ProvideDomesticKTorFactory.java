package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Wraps the client from apiClientProvider with provideDomesticKTor. Input and output share type
 * d_2, so a provider meant for another KTor factory still compiles here.
 */
public final class NetworkModule_ProvideDomesticKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideDomesticKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideDomesticKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideDomesticKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideDomesticKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideDomesticKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideDomesticKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
