/*
 * Static setters that put a SessionManager and an AnalyticsTracker into a Browser's
 * package-private fields, one field per method; those fields must stay visible in this package.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class Browser_MembersInjector {
    public static void injectSessionManager(Browser instance, SessionManager sessionManager)
    {
        instance.sessionManager = sessionManager;
    }

    public static void injectAnalyticsTracker(Browser instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
