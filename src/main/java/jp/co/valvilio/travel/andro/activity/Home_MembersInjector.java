/*
 * Static setters that assign a TravelPermissionChecker and an AnalyticsTracker straight into a
 * Home activity's travelPermissionChecker and analyticsTracker5 fields, so those fields must be
 * visible within this package.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class Home_MembersInjector {
    public static void injectPermissionChecker(
            Home instance, TravelPermissionChecker travelPermissionChecker)
    {
        instance.travelPermissionChecker = travelPermissionChecker;
    }

    public static void injectAnalyticsTracker(Home instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker5 = analyticsTracker;
    }
}
