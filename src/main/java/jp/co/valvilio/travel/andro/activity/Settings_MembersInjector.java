/*
 * Sets Settings' analyticsTracker field from a provider. create stores the provider, and each
 * injectMembers call takes one tracker from it and assigns it through injectAnalyticsTracker,
 * which can also be called directly.
 */
package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  @Override
  public void injectMembers(Settings instance) {
    injectAnalyticsTracker(instance, mFirebaseProvider.get());
  }

  public static MembersInjector<Settings> create(Provider<AnalyticsTracker> mFirebaseProvider) {
    return new Settings_MembersInjector(mFirebaseProvider);
  }

  public static void injectAnalyticsTracker(Settings instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  private final Provider<AnalyticsTracker> mFirebaseProvider;

  private Settings_MembersInjector(Provider<AnalyticsTracker> mFirebaseProvider) {
    this.mFirebaseProvider = mFirebaseProvider;
  }
}
