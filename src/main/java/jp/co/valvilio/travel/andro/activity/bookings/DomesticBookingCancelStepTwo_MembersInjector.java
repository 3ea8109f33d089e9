/*
 * Gives DomesticBookingCancelStepTwo its four dependencies: login service, booking info task
 * factory, Volley request queue and analytics tracker. Each has its own static method that writes
 * the value straight into the instance's field. The methods make no checks and keep no state, so
 * they can be called in any order.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import com.android.volley.RequestQueue;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;

public final class DomesticBookingCancelStepTwo_MembersInjector {
  public static void injectLoginService(
      DomesticBookingCancelStepTwo instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectBookingInfoTaskFactory(
      DomesticBookingCancelStepTwo instance, DomesticBookingInfoTaskFactory bookingInfoTaskFactory) {
    instance.bookingInfoTaskFactory = bookingInfoTaskFactory;
  }

  public static void injectRequestQueue(
      DomesticBookingCancelStepTwo instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectAnalyticsTracker(
      DomesticBookingCancelStepTwo instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
