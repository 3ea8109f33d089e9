/*
 * Exposes the module's no-argument provideIdSdkExchangeTokenConfiguration as a Provider, with a
 * null check on the way out and no caching, so each get() is a new module call.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory implements Provider<IdSDKExchangeTokenConfiguration> {
  private final NetworkModule module;

  public NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IdSDKExchangeTokenConfiguration get() {
    return provideIdSdkExchangeTokenConfiguration(module);
  }

  public static NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory(module);
  }

  public static IdSDKExchangeTokenConfiguration provideIdSdkExchangeTokenConfiguration(
      NetworkModule instance) {
    IdSDKExchangeTokenConfiguration configuration = instance.provideIdSdkExchangeTokenConfiguration();
    // Throws NullPointerException if the module returns null, so a missing exchange-token
    // configuration fails at the point of injection rather than later.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
