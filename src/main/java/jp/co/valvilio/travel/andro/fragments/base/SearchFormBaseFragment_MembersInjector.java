/*
 * Assigns the permission checker and analytics tracker of SearchFormBaseFragment, one static
 * method per field, writing directly into that class's fields from within the same package.
 */
package jp.co.valvilio.travel.andro.fragments.base;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class SearchFormBaseFragment_MembersInjector {

    public static void injectPermissionChecker(SearchFormBaseFragment instance, TravelPermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectAnalyticsTracker(SearchFormBaseFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
