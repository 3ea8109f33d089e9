/*
 * Static helper that writes the given analytics tracker straight into a Notifications instance's
 * field.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class Notifications_MembersInjector {
    public static void injectAnalyticsTracker(Notifications instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
