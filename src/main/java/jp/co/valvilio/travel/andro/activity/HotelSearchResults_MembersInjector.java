/*
 * Static helpers that each store one given dependency in a field of a HotelSearchResults instance,
 * without null or ordering checks.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class HotelSearchResults_MembersInjector {
  public static void injectTravelPermissionChecker(HotelSearchResults instance,
      TravelPermissionChecker travelPermissionChecker) {
    instance.permissionChecker = travelPermissionChecker;
  }

  public static void injectAnalyticsTracker(HotelSearchResults instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
