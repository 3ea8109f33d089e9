/*
 * Static setters that place each dependency of a Hotel activity into its field, one method per
 * field. They assign whatever is passed, including null, and impose no call order.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;

public final class Hotel_MembersInjector {
  public static void injectGetAshiatoTaskFactory(Hotel instance,
      GetAshiatoTaskFactory getAshiatoTaskFactory) {
    instance.getAshiatoTaskFactory = getAshiatoTaskFactory;
  }

  public static void injectLoginService(Hotel instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectPutAshiatoTaskFactory(Hotel instance,
      PutAshiatoTaskFactory putAshiatoTaskFactory) {
    instance.putAshiatoTaskFactory = putAshiatoTaskFactory;
  }

  public static void injectSessionManager(Hotel instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Despite the method's name, the parameter is stored in the field named analyticsTracker.
   */
  public static void injectHotelAnalyticsTracker(Hotel instance,
      AnalyticsTracker hotelAnalyticsTracker) {
    instance.analyticsTracker = hotelAnalyticsTracker;
  }

  public static void injectTravelClient(Hotel instance, TravelClient travelClient) {
    instance.travelClient = travelClient;
  }
}
