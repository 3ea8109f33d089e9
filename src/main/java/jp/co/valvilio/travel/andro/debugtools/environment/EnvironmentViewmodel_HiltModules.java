/*
 * Groups two nested holders for the environment view model: an abstract binding of
 * EnvironmentViewmodel as ViewModel, and a key provider.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import androidx.lifecycle.ViewModel;

public final class EnvironmentViewmodel_HiltModules {

  public abstract static class BindsModule {

    private BindsModule() {
    }

    public abstract ViewModel binds(EnvironmentViewmodel vm);
  }

  public static final class KeyModule {

    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private EnvironmentViewmodel_HiltModules() {
  }
}
