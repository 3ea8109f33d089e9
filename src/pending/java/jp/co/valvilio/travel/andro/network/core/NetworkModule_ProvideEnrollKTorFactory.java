package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Passes the d_2 from its provider through provideEnrollKTor. Because input and output types
 * match, a swapped provider would not be caught at compile time.
 */
public final class NetworkModule_ProvideEnrollKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideEnrollKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideEnrollKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideEnrollKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideEnrollKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideEnrollKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideEnrollKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
