/*
 * Exposes the key module's boolean to Dagger through one shared factory instance. get() boxes the
 * value from EnvironmentViewmodel_HiltModules.KeyModule.provide().
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import javax.inject.Provider;

public final class EnvironmentViewmodel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnvironmentViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Yields true, because KeyModule.provide() returns that constant.
    return EnvironmentViewmodel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EnvironmentViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvironmentViewmodel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
