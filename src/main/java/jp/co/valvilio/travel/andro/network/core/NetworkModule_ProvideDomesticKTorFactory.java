package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Wraps the client from apiClientProvider with provideDomesticKTor. Input and output share type
 * HttpClient, so a provider meant for another KTor factory still compiles here.
 */
public final class NetworkModule_ProvideDomesticKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideDomesticKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideDomesticKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideDomesticKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideDomesticKTorFactory(module, apiClientProvider);
  }

  public static HttpClient provideDomesticKTor(NetworkModule instance, HttpClient apiClient) {
    HttpClient client = instance.provideDomesticKTor(apiClient);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
