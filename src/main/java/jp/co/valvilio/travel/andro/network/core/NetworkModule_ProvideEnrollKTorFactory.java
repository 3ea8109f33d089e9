package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Passes the HttpClient from its provider through provideEnrollKTor. Because input and output types
 * match, a swapped provider would not be caught at compile time.
 */
public final class NetworkModule_ProvideEnrollKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideEnrollKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideEnrollKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideEnrollKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideEnrollKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideEnrollKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideEnrollKTor(apiClient);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
