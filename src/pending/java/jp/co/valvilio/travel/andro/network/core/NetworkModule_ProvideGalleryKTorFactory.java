package jp.co.valvilio.travel.andro.network.core;

import ba.c_2;

import ca.d_2;

import app.motion.a_2;

/**
 * Turns the provider's d_2 into the gallery client through provideGalleryKTor. The argument and
 * result share a type, so any wiring mix-up compiles silently.
 */
public final class NetworkModule_ProvideGalleryKTorFactory implements c_2<d_2> {
  private final NetworkModule module;

  private final c_2<d_2> apiClientProvider;

  public NetworkModule_ProvideGalleryKTorFactory(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public d_2 get() {
    return provideGalleryKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideGalleryKTorFactory create(NetworkModule module,
      c_2<d_2> apiClientProvider) {
    return new NetworkModule_ProvideGalleryKTorFactory(module, apiClientProvider);
  }

  public static d_2 provideGalleryKTor(NetworkModule instance, d_2 apiClient) {
    d_2 client = instance.provideGalleryKTor(apiClient);
    a_2.L(client);
    return client;
  }
}
