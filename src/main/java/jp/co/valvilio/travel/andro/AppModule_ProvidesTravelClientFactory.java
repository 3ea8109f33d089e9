/*
 * Builds a TravelClient by taking the staging flag from its provider and passing it to
 * AppModule.provideTravelClient, which throws if the client is null. This class does no caching
 * itself, so each get call invokes the module method again.
 */
package jp.co.valvilio.travel.andro;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.valvilio.api.travel.TravelClient;

public final class AppModule_ProvidesTravelClientFactory implements Provider<TravelClient> {
  private final AppModule module;

  private final javax.inject.Provider<Boolean> stagingProvider;

  public AppModule_ProvidesTravelClientFactory(
      AppModule module, javax.inject.Provider<Boolean> stagingProvider) {
    this.module = module;
    this.stagingProvider = stagingProvider;
  }

  @Override
  public TravelClient get() {
    return provideTravelClient(module, stagingProvider.get());
  }

  public static AppModule_ProvidesTravelClientFactory create(
      AppModule module, javax.inject.Provider<Boolean> stagingProvider) {
    return new AppModule_ProvidesTravelClientFactory(module, stagingProvider);
  }

  public static TravelClient provideTravelClient(AppModule instance, boolean staging) {
    return Preconditions.checkNotNullFromProvides(instance.provideTravelClient(staging));
  }
}
