/*
 * Writes the injected analytics tracker directly into a MyBusBookingDetail instance's field
 * through one static method.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyBusBookingDetail_MembersInjector {
  public static void injectAnalyticsTracker(
      MyBusBookingDetail instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
