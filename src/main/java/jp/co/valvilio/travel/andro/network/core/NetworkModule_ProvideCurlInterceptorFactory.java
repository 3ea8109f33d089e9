/*
 * Supplies the CurlInterceptor by calling the module's no-argument provideCurlInterceptor. There
 * are no dependencies to resolve, and each get() calls the module afresh because nothing is cached
 * here.
 */
package jp.co.valvilio.travel.andro.network.core;

import com.moczul.ok2curl.CurlInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCurlInterceptorFactory implements Provider<CurlInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideCurlInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CurlInterceptor get() {
    return provideCurlInterceptor(module);
  }

  public static NetworkModule_ProvideCurlInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCurlInterceptorFactory(module);
  }

  public static CurlInterceptor provideCurlInterceptor(NetworkModule instance) {
    CurlInterceptor curlInterceptor = instance.provideCurlInterceptor();
    // A null from the module becomes a NullPointerException here rather than a value handed on to
    // consumers.
    Preconditions.checkNotNullFromProvides(curlInterceptor);
    return curlInterceptor;
  }
}
