/*
 * Fills the package-private analyticsTracker field of QRCodeBottomSheetDialog with a tracker taken
 * from a Dagger provider.
 */
package jp.co.valvilio.travel.andro.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class QRCodeBottomSheetDialog_MembersInjector
    implements MembersInjector<QRCodeBottomSheetDialog> {

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public QRCodeBottomSheetDialog_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(QRCodeBottomSheetDialog instance) {
    // A tracker is fetched from the provider on each injectMembers call.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(
      QRCodeBottomSheetDialog instance, AnalyticsTracker analyticsTracker) {
    // The static form lets the field be set directly from a tracker that has already been
    // obtained.
    instance.analyticsTracker = analyticsTracker;
  }

}
