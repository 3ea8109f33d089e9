package jp.co.valvilio.travel.andro.network.core;

import Te.B_2;
import Te.C_2;

import ba.c_2;

import app.motion.a_2;

/**
 * Builds the C_2 from a B_2 provider. A builder is requested on every get(), so this class carries
 * no builder state between calls.
 */
public final class NetworkModule_ProvideOkHttpFactory implements c_2<C_2> {
  private final NetworkModule module;

  private final c_2<B_2> okHttpBuilderProvider;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module,
      c_2<B_2> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public C_2 get() {
    return provideOkHttp(module, okHttpBuilderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module,
      c_2<B_2> okHttpBuilderProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, okHttpBuilderProvider);
  }

  public static C_2 provideOkHttp(NetworkModule instance, B_2 okHttpBuilder) {
    C_2 httpClient = instance.provideOkHttp(okHttpBuilder);
    a_2.L(httpClient);
    return httpClient;
  }
}
