package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Wraps the provider's d_2 with provideProviderReviewKTor. The matching input and output types
 * mean the compiler cannot tell providers apart.
 */
public final class NetworkModule_ProvideProviderReviewKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideProviderReviewKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideProviderReviewKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideProviderReviewKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideProviderReviewKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideProviderReviewKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideProviderReviewKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
