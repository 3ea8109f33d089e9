/*
 * Assigns the given AnalyticsTracker straight to the analyticsTracker field of a MyDPBookingDetail
 * instance, supporting dependency injection.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPBookingDetail_MembersInjector {
  public static void injectAnalyticsTracker(MyDPBookingDetail instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
