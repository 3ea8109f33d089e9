package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration;

import ba.c_2;

import app.motion.a_2;

/**
 * Takes only the module, unlike IdSDKConfiguration, which the client and session factories receive
 * through providers. Every get() calls the module method again.
 */
public final class NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory implements c_2<IdSDKExchangeTokenConfiguration> {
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
    a_2.L(configuration);
    return configuration;
  }
}
