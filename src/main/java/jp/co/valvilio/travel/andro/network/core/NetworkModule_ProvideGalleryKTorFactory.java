/*
 * Produces the HttpClient returned by the module's provideGalleryKTor, taking a base HttpClient
 * from apiClientProvider and then rejecting a null result. The base client is resolved inside
 * get(), not when the factory is built, so calling the constructor or create never builds any
 * client.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Turns the provider's HttpClient into the gallery client through provideGalleryKTor. The argument and
 * result share a type, so any wiring mix-up compiles silently.
 */
public final class NetworkModule_ProvideGalleryKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideGalleryKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideGalleryKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideGalleryKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideGalleryKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideGalleryKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideGalleryKTor(apiClient);
    // Throwing NullPointerException on a null return stops a missing client from being injected.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
