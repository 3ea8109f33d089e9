/*
 * Static setter writing the given AnalyticsTracker into a History's package-private
 * analyticsTracker4 field.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class History_MembersInjector {
    public static void injectAnalyticsTracker(History instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker4 = analyticsTracker;
    }
}
