/*
 * Obtains a base HttpClient from apiClientProvider on each get() and hands it to the module's
 * provideReservationCancelKTor, returning the result once it is confirmed non-null. The class
 * keeps only the module and that provider, so each call repeats the provider lookup and the module
 * call.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import io.ktor.client.HttpClient;

import dagger.internal.Preconditions;

/**
 * Turns the provider's HttpClient into the reservation cancel client. Because input and output are both
 * HttpClient, miswired providers still compile.
 */
public final class NetworkModule_ProvideReservationCancelKTorFactory implements Provider<HttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> apiClientProvider;

  public NetworkModule_ProvideReservationCancelKTorFactory(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideReservationCancelKTor(module, apiClientProvider.get());
  }

  public static NetworkModule_ProvideReservationCancelKTorFactory create(NetworkModule module,
      Provider<HttpClient> apiClientProvider) {
    return new NetworkModule_ProvideReservationCancelKTorFactory(module, apiClientProvider);
  }

  /**
   * Static so that a caller which already has the base client can run the same module call and
   * null check without a factory.
   */
  public static HttpClient provideReservationCancelKTor(NetworkModule instance,
      HttpClient apiClient) {
    HttpClient client = instance.provideReservationCancelKTor(apiClient);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
