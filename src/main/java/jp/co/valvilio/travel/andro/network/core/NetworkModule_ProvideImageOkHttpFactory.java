/*
 * Supplies an OkHttpClient straight from the module's provideImageOkHttp, which takes no
 * arguments. Unlike NetworkModule_ProvideOkHttpFactory, which consumes a builder, this client
 * receives no interceptor Set or builder from the graph.
 */
package jp.co.valvilio.travel.andro.network.core;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideImageOkHttpFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideImageOkHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideImageOkHttp(module);
  }

  public static NetworkModule_ProvideImageOkHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideImageOkHttpFactory(module);
  }

  public static OkHttpClient provideImageOkHttp(NetworkModule instance) {
    OkHttpClient httpClient = instance.provideImageOkHttp();
    Preconditions.checkNotNullFromProvides(httpClient);
    return httpClient;
  }
}
