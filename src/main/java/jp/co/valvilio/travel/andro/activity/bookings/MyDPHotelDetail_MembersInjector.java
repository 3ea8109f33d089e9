/*
 * Dagger members injector for the hotel screen. Each injectMembers call takes one AnalyticsTracker
 * from the provider and assigns it to the activity's package-visible field through the static
 * helper, which can also be called directly with an existing tracker.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPHotelDetail_MembersInjector implements MembersInjector<MyDPHotelDetail> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MyDPHotelDetail_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(MyDPHotelDetail instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(MyDPHotelDetail instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
