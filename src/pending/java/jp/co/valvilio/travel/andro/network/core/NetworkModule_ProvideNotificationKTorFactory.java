package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Wraps the provider's d_2 with provideNotificationKTor. Input and output have the same type, so
 * handing it another factory's provider still compiles.
 */
public final class NetworkModule_ProvideNotificationKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideNotificationKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideNotificationKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideNotificationKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideNotificationKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideNotificationKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideNotificationKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
