/*
 * Static setter that writes the given AnalyticsTracker into a Campaign's package-private
 * analyticsTracker2 field.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class Campaign_MembersInjector {
    public static void injectAnalyticsTracker(Campaign instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker2 = analyticsTracker;
    }
}
