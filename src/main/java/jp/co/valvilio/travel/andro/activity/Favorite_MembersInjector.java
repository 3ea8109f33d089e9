/*
 * Static setter that writes the given AnalyticsTracker into a Favorite's package-private
 * analyticsTracker3 field.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class Favorite_MembersInjector {
    public static void injectAnalyticsTracker(Favorite instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker3 = analyticsTracker;
    }
}
