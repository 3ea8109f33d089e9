/*
 * Static helpers that store the four dependencies directly into a BaseDrawerActivity's
 * package-visible fields. Each helper assigns one field and does nothing else, with no null check,
 * so calling a helper again simply replaces the earlier value. Other classes that populate the
 * activity call them one by one.
 */
package jp.co.valvilio.travel.andro.activity.base;


import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class BaseDrawerActivity_MembersInjector {

    public static void injectIdInformationClient(BaseDrawerActivity instance,
        IdInformationClient idInformationClient) {
        instance.idInformationClient = idInformationClient;
    }

    public static void injectLoginService(BaseDrawerActivity instance,
        LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectMemberInformationClient(BaseDrawerActivity instance,
        MemberInformationClient memberInformationClient) {
        instance.memberInformationClient = memberInformationClient;
    }

    public static void injectAnalyticsTracker(BaseDrawerActivity instance,
        AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
