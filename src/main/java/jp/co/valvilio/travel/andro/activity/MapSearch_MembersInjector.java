/*
 * Static setters that assign MapSearch's two package-visible injected fields,
 * travelPermissionChecker and analyticsTracker, directly on a given instance.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class MapSearch_MembersInjector {
  public static void injectTravelPermissionChecker(MapSearch instance,
      TravelPermissionChecker travelPermissionChecker) {
    instance.travelPermissionChecker = travelPermissionChecker;
  }

  public static void injectAnalyticsTracker(MapSearch instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
