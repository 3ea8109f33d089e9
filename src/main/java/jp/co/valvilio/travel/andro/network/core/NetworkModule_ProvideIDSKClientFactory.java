/*
 * Creates a Client from three inputs: a Context, an IdSDKConfiguration and an EnvironmentProvider.
 * Each input is held as its own Provider and is resolved only inside get(), which passes all three
 * to the module's provideIDSKClient and runs the result through a null check. Nothing is stored
 * between calls, so every get() resolves all three providers and asks the module for a Client
 * again.
 */
package jp.co.valvilio.travel.andro.network.core;

import android.content.Context;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;
import jp.co.valvilio.travel.andro.network.common.models.IdSDKConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import r10.one.auth.Client;

public final class NetworkModule_ProvideIDSKClientFactory implements Provider<Client> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IdSDKConfiguration> idSdkConfigurationProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  public NetworkModule_ProvideIDSKClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<IdSDKConfiguration> idSdkConfigurationProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.idSdkConfigurationProvider = idSdkConfigurationProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Client get() {
    // Java evaluates arguments left to right, so the Context is resolved first, then the
    // configuration, then the environment. If an earlier provider throws, the later ones are never
    // asked.
    return provideIDSKClient(module, contextProvider.get(), idSdkConfigurationProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideIDSKClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<IdSDKConfiguration> idSdkConfigurationProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    return new NetworkModule_ProvideIDSKClientFactory(module, contextProvider, idSdkConfigurationProvider, environmentProvider);
  }

  public static Client provideIDSKClient(NetworkModule instance, Context context,
      IdSDKConfiguration idSdkConfiguration, EnvironmentProvider environmentProvider) {
    Client client = instance.provideIDSKClient(context, idSdkConfiguration, environmentProvider);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
