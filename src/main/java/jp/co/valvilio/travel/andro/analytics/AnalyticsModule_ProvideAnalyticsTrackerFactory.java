/*
 * Dagger provider for the module's AnalyticsTracker. Each get() takes the Application from the
 * injected provider and calls the module method again, so this class builds a new tracker per
 * call. The static helper throws if the module returns null, so a null never enters the object
 * graph. The create method only wires the module and the Application provider together.
 */
package jp.co.valvilio.travel.andro.analytics;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAnalyticsTrackerFactory implements Provider<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideAnalyticsTrackerFactory(AnalyticsModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AnalyticsModule_ProvideAnalyticsTrackerFactory create(AnalyticsModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideAnalyticsTrackerFactory(module, applicationProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(application));
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module, applicationProvider.get());
  }
}
