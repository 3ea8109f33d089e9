package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Wraps the provider's d_2 with provideReviewKTor. The identical argument and result types leave
 * wiring errors unchecked.
 */
public final class NetworkModule_ProvideReviewKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideReviewKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideReviewKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideReviewKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideReviewKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideReviewKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideReviewKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
