/*
 * Exposes the module's provideIDSDKClientConfiguration as a Provider<IdSDKConfiguration>. It needs
 * no other inputs, and each get() calls the module method again.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideIDSDKClientConfigurationFactory implements Provider<IdSDKConfiguration> {
  private final NetworkModule module;

  public NetworkModule_ProvideIDSDKClientConfigurationFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IdSDKConfiguration get() {
    return provideIDSDKClientConfiguration(module);
  }

  public static NetworkModule_ProvideIDSDKClientConfigurationFactory create(NetworkModule module) {
    return new NetworkModule_ProvideIDSDKClientConfigurationFactory(module);
  }

  /**
   * Static so that code which already holds the module can call it directly and still get the same
   * null check that get() applies.
   */
  public static IdSDKConfiguration provideIDSDKClientConfiguration(NetworkModule instance) {
    IdSDKConfiguration configuration = instance.provideIDSDKClientConfiguration();
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
