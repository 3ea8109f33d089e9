/*
 * Assigns the two injected dependencies of SearchFormBaseFragmentNew, one static method per field,
 * writing directly into its fields from within the same package.
 */
package jp.co.valvilio.travel.andro.fragments.base;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class SearchFormBaseFragmentNew_MembersInjector {

    public static void injectPermissionChecker(SearchFormBaseFragmentNew instance, TravelPermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectAnalyticsTracker(SearchFormBaseFragmentNew instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
