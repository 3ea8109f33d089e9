/*
 * Writes the injected analytics tracker into MyBookings, whose field for it is named
 * analyticsTracker9.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyBookings_MembersInjector {
  public static void injectAnalyticsTracker(
      MyBookings instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker9 = analyticsTracker;
  }
}
