/*
 * Returns the HttpClient built by the module's provideTravelRakutenKTor from a base HttpClient,
 * which get() pulls from apiClientProvider at call time rather than at construction. The static
 * method is where the module is called and the result checked. get() delegates to it, so direct
 * callers get the same behaviour.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Wraps the provider's HttpClient with provideTravelRakutenKTor. Argument and result share a type, so a
 * provider meant for another KTor factory would compile here.
 */
public final class NetworkModule_ProvideTravelRakutenKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideTravelRakutenKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideTravelRakutenKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideTravelRakutenKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideTravelRakutenKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideTravelRakutenKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideTravelRakutenKTor(apiClient);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
