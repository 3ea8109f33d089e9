/*
 * Gives DomesticBookingPriceDetail its analytics tracker by writing the injected instance straight
 * into the field.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class DomesticBookingPriceDetail_MembersInjector {
  public static void injectAnalyticsTracker(
      DomesticBookingPriceDetail instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
