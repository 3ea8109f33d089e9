/*
 * Maps a base HttpClient to the one made by the module's provideReviewKTor. get() resolves the
 * base client from apiClientProvider, then the static provideReviewKTor calls the module and
 * checks the result for null. No value is kept between calls.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Wraps the provider's HttpClient with provideReviewKTor. The identical argument and result types leave
 * wiring errors unchecked.
 */
public final class NetworkModule_ProvideReviewKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideReviewKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideReviewKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideReviewKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideReviewKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideReviewKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideReviewKTor(apiClient);
    // Throws NullPointerException if provideReviewKTor returns null, rather than letting null
    // reach an injection site.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
