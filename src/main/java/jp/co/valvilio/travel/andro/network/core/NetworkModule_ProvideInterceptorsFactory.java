/*
 * Gathers four dependencies and asks the module for the interceptor Set. The constructor only
 * stores the providers. get() resolves each one and forwards them to the static
 * provideInterceptors, which calls the module and rejects a null Set. No state is kept between
 * calls, so each get() resolves all four providers and builds the Set again through the module.
 */
package jp.co.valvilio.travel.andro.network.core;

import okhttp3.Interceptor;

import android.content.Context;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;

/**
 * Produces the Set of Interceptor from a Context, an AuthorizationInterceptor and a
 * MockNetworkInterceptor (and the EnvironmentProvider for the Local environment). Its result feeds the OkHttp builder factory through an interceptors
 * provider.
 */
public final class NetworkModule_ProvideInterceptorsFactory implements Provider<Set<Interceptor>> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<MockNetworkInterceptor> mockNetworkInterceptorProvider;

  /**
   * Holds a Provider of EnvironmentProvider, hence the doubled name. Its get() yields the
   * EnvironmentProvider itself.
   */
  private final Provider<EnvironmentProvider> environmentProviderProvider;

  public NetworkModule_ProvideInterceptorsFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<MockNetworkInterceptor> mockNetworkInterceptorProvider,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.mockNetworkInterceptorProvider = mockNetworkInterceptorProvider;
    this.environmentProviderProvider = environmentProviderProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Arguments resolve left to right: Context, then AuthorizationInterceptor, then
    // MockNetworkInterceptor, then EnvironmentProvider. A provider that throws stops the ones
    // after it from being asked.
    return provideInterceptors(module, contextProvider.get(), authorizationInterceptorProvider.get(), mockNetworkInterceptorProvider.get(), environmentProviderProvider.get());
  }

  public static NetworkModule_ProvideInterceptorsFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<MockNetworkInterceptor> mockNetworkInterceptorProvider,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    return new NetworkModule_ProvideInterceptorsFactory(module, contextProvider, authorizationInterceptorProvider, mockNetworkInterceptorProvider, environmentProviderProvider);
  }

  /**
   * Static so that code already holding all four values can obtain the Set, with the same null
   * check, without building a factory.
   */
  public static Set<Interceptor> provideInterceptors(NetworkModule instance, Context context,
      AuthorizationInterceptor authorizationInterceptor,
      MockNetworkInterceptor mockNetworkInterceptor, EnvironmentProvider environmentProvider) {
    Set<Interceptor> interceptors = instance.provideInterceptors(context, authorizationInterceptor, mockNetworkInterceptor, environmentProvider);
    // Throws NullPointerException only on a null Set. An empty Set passes through unchanged.
    Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
