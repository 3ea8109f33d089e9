package jp.co.valvilio.travel.andro.network.core;

import Te.C_2;

import ba.c_2;

import app.motion.a_2;

/**
 * Unlike the main OkHttp factory, this one takes no builder. The interceptor set and curl
 * interceptor wired there do not reach it.
 */
public final class NetworkModule_ProvideImageOkHttpFactory implements c_2<C_2> {
  private final NetworkModule module;

  public NetworkModule_ProvideImageOkHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public C_2 get() {
    return provideImageOkHttp(module);
  }

  public static NetworkModule_ProvideImageOkHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideImageOkHttpFactory(module);
  }

  public static C_2 provideImageOkHttp(NetworkModule instance) {
    C_2 httpClient = instance.provideImageOkHttp();
    a_2.L(httpClient);
    return httpClient;
  }
}
