package jp.co.valvilio.travel.andro.network.core;

import Te.w_2;

import android.content.Context;

import java.util.Set;

import ba.c_2;

import app.motion.a_2;

/**
 * Produces the Set of w_2 from a Context, an AuthorizationInterceptor and a
 * MockNetworkInterceptor. Its result feeds the OkHttp builder factory through an interceptors
 * provider.
 */
public final class NetworkModule_ProvideInterceptorsFactory implements c_2<Set<w_2>> {
  private final NetworkModule module;

  private final c_2<Context> contextProvider;

  private final c_2<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final c_2<MockNetworkInterceptor> mockNetworkInterceptorProvider;

  public NetworkModule_ProvideInterceptorsFactory(NetworkModule module,
      c_2<Context> contextProvider,
      c_2<AuthorizationInterceptor> authorizationInterceptorProvider,
      c_2<MockNetworkInterceptor> mockNetworkInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.mockNetworkInterceptorProvider = mockNetworkInterceptorProvider;
  }

  @Override
  public Set<w_2> get() {
    // The providers are resolved left to right: context, then authorization interceptor, then mock
    // interceptor. All three are asked again on every get().
    return provideInterceptors(module, contextProvider.get(), authorizationInterceptorProvider.get(), mockNetworkInterceptorProvider.get());
  }

  public static NetworkModule_ProvideInterceptorsFactory create(NetworkModule module,
      c_2<Context> contextProvider,
      c_2<AuthorizationInterceptor> authorizationInterceptorProvider,
      c_2<MockNetworkInterceptor> mockNetworkInterceptorProvider) {
    return new NetworkModule_ProvideInterceptorsFactory(module, contextProvider, authorizationInterceptorProvider, mockNetworkInterceptorProvider);
  }

  /**
   * Static entry point for callers that already hold the three values rather than providers.
   */
  public static Set<w_2> provideInterceptors(NetworkModule instance, Context context,
      AuthorizationInterceptor authorizationInterceptor,
      MockNetworkInterceptor mockNetworkInterceptor) {
    Set<w_2> interceptors = instance.provideInterceptors(context, authorizationInterceptor, mockNetworkInterceptor);
    a_2.L(interceptors);
    return interceptors;
  }
}
