/*
 * Sets the dialog's pageTracker field from a Provider of AnalyticsTracker.
 */
package jp.co.valvilio.travel.andro.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class GotoTravelQRCodeBottomDialog_MembersInjector implements MembersInjector<GotoTravelQRCodeBottomDialog> {
  private final Provider<AnalyticsTracker> pageTrackerProvider;

  public GotoTravelQRCodeBottomDialog_MembersInjector(Provider<AnalyticsTracker> pageTrackerProvider) {
    this.pageTrackerProvider = pageTrackerProvider;
  }

  @Override
  public void injectMembers(GotoTravelQRCodeBottomDialog instance) {
    // Each injection asks the provider for a tracker; whether that is a new instance depends on
    // the provider.
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  public static void injectPageTracker(GotoTravelQRCodeBottomDialog instance,
      AnalyticsTracker pageTracker) {
    // Writes the package-private field directly, so this class must stay in the dialog's package.
    instance.pageTracker = pageTracker;
  }
}
