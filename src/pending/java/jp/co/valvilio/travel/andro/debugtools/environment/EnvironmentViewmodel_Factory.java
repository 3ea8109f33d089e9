package jp.co.valvilio.travel.andro.debugtools.environment;

import ba.c_2;

public final class EnvironmentViewmodel_Factory implements c_2 {
  private final c_2 environmentProvider;

  public EnvironmentViewmodel_Factory(c_2 environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EnvironmentViewmodel get() {
    // Returns a new view model on every call. The provider must yield an EnvironmentProvider or
    // the cast throws.
    return newInstance((EnvironmentProvider) environmentProvider.get());
  }

  public static EnvironmentViewmodel_Factory create(
      c_2 environmentProvider) {
    return new EnvironmentViewmodel_Factory(environmentProvider);
  }

  public static EnvironmentViewmodel newInstance(EnvironmentProvider environmentProvider) {
    return new EnvironmentViewmodel(environmentProvider);
  }
}
