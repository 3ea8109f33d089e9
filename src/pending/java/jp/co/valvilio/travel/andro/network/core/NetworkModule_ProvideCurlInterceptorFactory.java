package jp.co.valvilio.travel.andro.network.core;

import Q8.h_2;

import ba.c_2;

import app.motion.a_2;

/**
 * Takes nothing but the module. Each get() calls provideCurlInterceptor again, so reuse of a
 * single interceptor depends on NetworkModule.
 */
public final class NetworkModule_ProvideCurlInterceptorFactory implements c_2<h_2> {
  private final NetworkModule module;

  public NetworkModule_ProvideCurlInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    return provideCurlInterceptor(module);
  }

  public static NetworkModule_ProvideCurlInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCurlInterceptorFactory(module);
  }

  public static h_2 provideCurlInterceptor(NetworkModule instance) {
    h_2 curlInterceptor = instance.provideCurlInterceptor();
    a_2.L(curlInterceptor);
    return curlInterceptor;
  }
}
