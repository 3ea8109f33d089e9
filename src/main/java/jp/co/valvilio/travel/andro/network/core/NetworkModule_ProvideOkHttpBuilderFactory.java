/*
 * Resolves the interceptor Set, then the CurlInterceptor, and asks the module's
 * provideOkHttpBuilder to combine them. OkHttpClient.Builder is a mutable builder, and this
 * factory calls the module on every get(). Whether consumers share one builder object or each get
 * their own is therefore decided by the module method and by how this factory is used.
 */
package jp.co.valvilio.travel.andro.network.core;

import com.moczul.ok2curl.CurlInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Middle step of the HTTP chain. It combines the interceptor Set and the CurlInterceptor curl interceptor into
 * a OkHttpClient.Builder, which the OkHttp factory then turns into a OkHttpClient.
 */
public final class NetworkModule_ProvideOkHttpBuilderFactory implements Provider<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<CurlInterceptor> curlInterceptorProvider;

  public NetworkModule_ProvideOkHttpBuilderFactory(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<CurlInterceptor> curlInterceptorProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // interceptorsProvider is resolved before curlInterceptorProvider because Java evaluates
    // arguments left to right. If the Set provider throws, the CurlInterceptor is never requested.
    return provideOkHttpBuilder(module, interceptorsProvider.get(), curlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<CurlInterceptor> curlInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, interceptorsProvider, curlInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule instance,
      Set<Interceptor> interceptors, CurlInterceptor curlInterceptor) {
    OkHttpClient.Builder builder = instance.provideOkHttpBuilder(interceptors, curlInterceptor);
    // This check ensures no null builder gets through to the client step.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
