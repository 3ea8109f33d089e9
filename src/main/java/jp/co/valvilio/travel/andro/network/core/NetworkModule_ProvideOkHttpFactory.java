/*
 * Turns an OkHttpClient.Builder into an OkHttpClient through the module's provideOkHttp. get()
 * resolves the builder from okHttpBuilderProvider, calls the static provideOkHttp, and returns the
 * client once it passes a null check.
 */
package jp.co.valvilio.travel.andro.network.core;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the OkHttpClient from a OkHttpClient.Builder provider. A builder is requested on every get(), so this class carries
 * no builder state between calls.
 */
public final class NetworkModule_ProvideOkHttpFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module, okHttpBuilderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, okHttpBuilderProvider);
  }

  /**
   * Callers that already hold a builder can call this static method directly. It runs the same
   * module call and null check as get(), without the provider lookup.
   */
  public static OkHttpClient provideOkHttp(NetworkModule instance, OkHttpClient.Builder okHttpBuilder) {
    OkHttpClient httpClient = instance.provideOkHttp(okHttpBuilder);
    // Throwing NullPointerException here stops a null client before it reaches consumers.
    Preconditions.checkNotNullFromProvides(httpClient);
    return httpClient;
  }
}
