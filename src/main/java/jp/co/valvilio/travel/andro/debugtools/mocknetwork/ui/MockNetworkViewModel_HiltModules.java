/*
 * Groups two nested holders tied to MockNetworkViewModel: an abstract binds method that takes the
 * view model as a ViewModel, and a key provider that always answers true.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import androidx.lifecycle.ViewModel;

public final class MockNetworkViewModel_HiltModules {
  private MockNetworkViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MockNetworkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
