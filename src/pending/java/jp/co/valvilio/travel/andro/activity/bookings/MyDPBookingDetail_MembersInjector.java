package jp.co.valvilio.travel.andro.activity.bookings;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPBookingDetail_MembersInjector
    implements MembersInjector<MyDPBookingDetail> {
  public static void injectAnalyticsTracker(MyDPBookingDetail instance,
      AnalyticsTracker analyticsTracker) {
    // Assigns the tracker directly, so the field must stay visible within this package.
    instance.analyticsTracker = analyticsTracker;
  }
}
