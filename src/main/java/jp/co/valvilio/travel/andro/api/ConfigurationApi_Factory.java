/*
 * Supplies ConfigurationApi instances through get or the static method; both call the no-argument
 * constructor and leave requestQueue unset.
 */
package jp.co.valvilio.travel.andro.api;

import dagger.internal.Provider;

public final class ConfigurationApi_Factory implements Provider {
  @Override
  public ConfigurationApi get() {
    return new ConfigurationApi();
  }

  public static ConfigurationApi newConfigurationApi() {
    return new ConfigurationApi();
  }
}
