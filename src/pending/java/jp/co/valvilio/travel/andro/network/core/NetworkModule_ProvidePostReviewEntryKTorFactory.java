package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Passes the provider's d_2 through providePostReviewEntryKTor. Argument and result share a type,
 * so a swapped provider would go unnoticed.
 */
public final class NetworkModule_ProvidePostReviewEntryKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvidePostReviewEntryKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return providePostReviewEntryKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvidePostReviewEntryKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvidePostReviewEntryKTorFactory(module, apiClientProvider);
  }

  public static d_2 providePostReviewEntryKTor(NetworkModule instance,
      d_2 apiClient) {
    d_2 client = instance.providePostReviewEntryKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
