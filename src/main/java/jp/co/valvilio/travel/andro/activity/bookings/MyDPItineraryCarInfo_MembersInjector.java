/*
 * Sets the injected analytics tracker on a MyDPItineraryCarInfo instance by writing its
 * package-visible field directly.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPItineraryCarInfo_MembersInjector {
  public static void injectAnalyticsTracker(MyDPItineraryCarInfo instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
