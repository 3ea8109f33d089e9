/*
 * Creates a SessionProvider from a Client and an IdSDKConfiguration, both resolved from their
 * providers inside get() and passed to the module's provideSessionProvider. The Client type here
 * is the one NetworkModule_ProvideIDSKClientFactory supplies. That factory and this one each
 * resolve an IdSDKConfiguration from their own provider on every get(). Nothing is cached in this
 * class.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import r10.one.auth.Client;
import r10.one.auth.session.SessionProvider;

public final class NetworkModule_ProvideSessionProviderFactory implements Provider<SessionProvider> {
  private final NetworkModule module;

  private final Provider<Client> idsdkClientProvider;

  private final Provider<IdSDKConfiguration> idSdkConfigurationProvider;

  public NetworkModule_ProvideSessionProviderFactory(NetworkModule module,
      Provider<Client> idsdkClientProvider,
      Provider<IdSDKConfiguration> idSdkConfigurationProvider) {
    this.module = module;
    this.idsdkClientProvider = idsdkClientProvider;
    this.idSdkConfigurationProvider = idSdkConfigurationProvider;
  }

  @Override
  public SessionProvider get() {
    // The Client is resolved before the configuration, following Java's left-to-right argument
    // order. If the Client provider throws, the configuration is never requested.
    return provideSessionProvider(module, idsdkClientProvider.get(), idSdkConfigurationProvider.get());
  }

  public static NetworkModule_ProvideSessionProviderFactory create(NetworkModule module,
      Provider<Client> idsdkClientProvider,
      Provider<IdSDKConfiguration> idSdkConfigurationProvider) {
    return new NetworkModule_ProvideSessionProviderFactory(module, idsdkClientProvider, idSdkConfigurationProvider);
  }

  public static SessionProvider provideSessionProvider(NetworkModule instance, Client idsdkClient,
      IdSDKConfiguration idSdkConfiguration) {
    SessionProvider provider = instance.provideSessionProvider(idsdkClient, idSdkConfiguration);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
