/*
 * Static setters that assign a PlanDetailNew instance's login service, session manager and
 * analytics tracker fields. Each writes one field directly, so these fields must be reachable from
 * this package, and a call overwrites any earlier value.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class PlanDetailNew_MembersInjector {
    public static void injectLoginService(PlanDetailNew instance, LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectSessionManager(PlanDetailNew instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAnalyticsTracker(PlanDetailNew instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
