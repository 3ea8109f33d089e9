/*
 * Produces an HttpClient through the module's providePostReviewEntryKTor, feeding it a base
 * HttpClient that is resolved from apiClientProvider when get() runs. The static helper performs
 * the module call and the null check, so get() and direct callers of providePostReviewEntryKTor
 * behave alike. Nothing is cached, so every get() asks for a base client and calls the module
 * again.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Passes the provider's HttpClient through providePostReviewEntryKTor. Argument and result share a type,
 * so a swapped provider would go unnoticed.
 */
public final class NetworkModule_ProvidePostReviewEntryKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvidePostReviewEntryKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return providePostReviewEntryKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvidePostReviewEntryKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvidePostReviewEntryKTorFactory(module, apiClientProvider);
  }

  public static HttpClient providePostReviewEntryKTor(NetworkModule instance,
      HttpClient apiClient) {
    HttpClient client = instance.providePostReviewEntryKTor(apiClient);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
