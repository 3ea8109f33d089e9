/*
 * Yields the HttpClient that the module's provideProviderReviewKTor builds from a base client. The
 * base HttpClient is taken from apiClientProvider only inside get(), so building the factory with
 * create or the constructor resolves nothing.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Wraps the provider's HttpClient with provideProviderReviewKTor. The matching input and output types
 * mean the compiler cannot tell providers apart.
 */
public final class NetworkModule_ProvideProviderReviewKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideProviderReviewKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideProviderReviewKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideProviderReviewKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideProviderReviewKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideProviderReviewKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideProviderReviewKTor(apiClient);
    // A null return is turned into a NullPointerException here. Both paths, get() and the static
    // method, pass through this check.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
