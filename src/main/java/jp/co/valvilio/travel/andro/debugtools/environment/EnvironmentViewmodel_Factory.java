/*
 * Wraps a provider of EnvironmentProvider so an EnvironmentViewmodel can be built on demand. get()
 * resolves that dependency, and newInstance constructs the view model.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import javax.inject.Provider;

public final class EnvironmentViewmodel_Factory implements Provider {
  private final Provider environmentProvider;

  public EnvironmentViewmodel_Factory(Provider environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EnvironmentViewmodel get() {
    // Builds a new view model on every call, and this factory keeps no instance.
    return newInstance((EnvironmentProvider) environmentProvider.get());
  }

  public static EnvironmentViewmodel_Factory create(
      Provider environmentProvider) {
    return new EnvironmentViewmodel_Factory(environmentProvider);
  }

  public static EnvironmentViewmodel newInstance(EnvironmentProvider environmentProvider) {
    return new EnvironmentViewmodel(environmentProvider);
  }
}
