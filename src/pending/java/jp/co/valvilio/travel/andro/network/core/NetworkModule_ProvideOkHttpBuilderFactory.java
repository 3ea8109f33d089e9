package jp.co.valvilio.travel.andro.network.core;

import Q8.h_2;

import Te.B_2;
import Te.w_2;

import java.util.Set;

import ba.c_2;

import app.motion.a_2;

/**
 * Middle step of the HTTP chain. It combines the interceptor Set and the h_2 curl interceptor into
 * a B_2, which the OkHttp factory then turns into a C_2.
 */
public final class NetworkModule_ProvideOkHttpBuilderFactory implements c_2<B_2> {
  private final NetworkModule module;

  private final c_2<Set<w_2>> interceptorsProvider;

  private final c_2<h_2> curlInterceptorProvider;

  public NetworkModule_ProvideOkHttpBuilderFactory(NetworkModule module,
      c_2<Set<w_2>> interceptorsProvider,
      c_2<h_2> curlInterceptorProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
  }

  @Override
  public B_2 get() {
    // The interceptor set is resolved before the curl interceptor, and both are requested anew on
    // each get().
    return provideOkHttpBuilder(module, interceptorsProvider.get(), curlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(NetworkModule module,
      c_2<Set<w_2>> interceptorsProvider,
      c_2<h_2> curlInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, interceptorsProvider, curlInterceptorProvider);
  }

  public static B_2 provideOkHttpBuilder(NetworkModule instance,
      Set<w_2> interceptors, h_2 curlInterceptor) {
    B_2 builder = instance.provideOkHttpBuilder(interceptors, curlInterceptor);
    a_2.L(builder);
    return builder;
  }
}
