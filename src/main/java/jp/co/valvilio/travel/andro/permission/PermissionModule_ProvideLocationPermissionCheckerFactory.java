/*
 * Dagger provider for the permission checker. It keeps the module and an Application provider.
 * Each get() resolves the Application and calls the static method, which runs the module's
 * @Provides method and rejects a null result.
 */
package jp.co.valvilio.travel.andro.permission;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provider for the location permission checker; the graph wraps it in DoubleCheck, so one checker
 * serves the app.
 */
public final class PermissionModule_ProvideLocationPermissionCheckerFactory implements Provider<TravelPermissionChecker> {
  private final PermissionModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public PermissionModule_ProvideLocationPermissionCheckerFactory(PermissionModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TravelPermissionChecker get() {
    // Each call looks up the Application again and builds a new checker. Any sharing comes from
    // the wrapper around this factory.
    return provideLocationPermissionChecker(module, applicationProvider.get());
  }

  public static PermissionModule_ProvideLocationPermissionCheckerFactory create(
      PermissionModule module, javax.inject.Provider<Application> applicationProvider) {
    return new PermissionModule_ProvideLocationPermissionCheckerFactory(module, applicationProvider);
  }

  public static TravelPermissionChecker provideLocationPermissionChecker(PermissionModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionChecker(application));
  }
}
