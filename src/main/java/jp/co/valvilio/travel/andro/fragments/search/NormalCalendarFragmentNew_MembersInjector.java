/*
 * Assigns an AnalyticsTracker straight to a NormalCalendarFragmentNew's package-private field,
 * which is reachable from within this package.
 */
package jp.co.valvilio.travel.andro.fragments.search;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class NormalCalendarFragmentNew_MembersInjector {

    public static void injectAnalyticsTracker(NormalCalendarFragmentNew instance, AnalyticsTracker aT) {
        instance.analyticsTracker = aT;
    }
}
