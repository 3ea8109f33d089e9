/*
 * Exposes MockNetworkViewModel_HiltModules.KeyModule.provide() through a Provider. get() boxes its
 * result, which is always true, and create() returns one lazily built shared instance.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import javax.inject.Provider;

public final class MockNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MockNetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MockNetworkViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MockNetworkViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MockNetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MockNetworkViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
