/*
 * Sets the tracker field of a MyCarBookingDetail instance directly to the given AnalyticsTracker,
 * for dependency injection.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyCarBookingDetail_MembersInjector {
  public static void injectTracker(MyCarBookingDetail instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
