/*
 * Static setters that assign the task factory, login service and analytics tracker directly into
 * the package-visible fields of a MyDomesticBookingDetail. Each method only assigns and checks
 * nothing. No order between them is required, but all must run before the activity uses those
 * fields.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;

public final class MyDomesticBookingDetail_MembersInjector {

    public static void injectTaskFactory(MyDomesticBookingDetail myDomesticBookingDetail, DomesticBookingInfoTaskFactory domesticBookingInfoTaskFactory) {
        myDomesticBookingDetail.taskFactory = domesticBookingInfoTaskFactory;
    }

    public static void injectLoginService(MyDomesticBookingDetail myDomesticBookingDetail, LoginService loginService) {
        myDomesticBookingDetail.loginService = loginService;
    }

    public static void injectAnalyticsTracker(MyDomesticBookingDetail myDomesticBookingDetail, AnalyticsTracker analyticsTracker) {
        myDomesticBookingDetail.analyticsTracker = analyticsTracker;
    }
}
