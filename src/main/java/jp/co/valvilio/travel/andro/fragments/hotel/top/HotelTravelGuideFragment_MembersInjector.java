/*
 * Static helpers that each write one dependency (login service, session manager or analytics
 * tracker) straight into a HotelTravelGuideFragment's package-visible @Inject field, so they only
 * work from within the fragment's package.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class HotelTravelGuideFragment_MembersInjector {

  public static void injectLoginService(HotelTravelGuideFragment instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectSessionManager(HotelTravelGuideFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalyticsTracker(HotelTravelGuideFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
