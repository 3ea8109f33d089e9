/*
 * Writes the injected analytics tracker straight into MyBookingsList's field through one static
 * method.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyBookingsList_MembersInjector {
  public static void injectAnalyticsTracker(
      MyBookingsList instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
