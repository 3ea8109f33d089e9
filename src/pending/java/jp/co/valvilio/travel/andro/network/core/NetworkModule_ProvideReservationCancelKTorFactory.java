package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Turns the provider's d_2 into the reservation cancel client. Because input and output are both
 * d_2, miswired providers still compile.
 */
public final class NetworkModule_ProvideReservationCancelKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideReservationCancelKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideReservationCancelKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideReservationCancelKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideReservationCancelKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideReservationCancelKTor(NetworkModule instance,
      d_2 apiClient) {
    d_2 client = instance.provideReservationCancelKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
