/*
 * Produces the HttpClient made by the module's provideNotificationKTor. get() takes a base
 * HttpClient from apiClientProvider, passes it to the module and returns the result after a null
 * check. The base client is resolved only when get() runs, and each get() makes a fresh module
 * call.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Wraps the provider's HttpClient with provideNotificationKTor. Input and output have the same type, so
 * handing it another factory's provider still compiles.
 */
public final class NetworkModule_ProvideNotificationKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideNotificationKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideNotificationKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideNotificationKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideNotificationKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideNotificationKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideNotificationKTor(apiClient);
    // A null from provideNotificationKTor surfaces here as a NullPointerException, before any
    // caller receives it.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
