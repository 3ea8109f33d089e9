/*
 * Static setters that assign the five injected dependencies directly to an AshiatoFragment. This
 * requires those fields to stay non-private and in the same package. Each method writes exactly
 * one field and does no checks, so passing null leaves that dependency unset for the fragment.
 */
package jp.co.valvilio.travel.andro.fragments.retarget;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.ashiato.DeleteAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;

public final class AshiatoFragment_MembersInjector {
  public static void injectLoginService(AshiatoFragment instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectPutAshiatoFactory(AshiatoFragment instance,
      PutAshiatoTaskFactory putTaskFactory) {
    instance.putTaskFactory = putTaskFactory;
  }

  public static void injectGetAshiatoFactory(AshiatoFragment instance,
      GetAshiatoTaskFactory getTaskFactory) {
    instance.getTaskFactory = getTaskFactory;
  }

  public static void injectDeleteAshiatoFactory(AshiatoFragment instance,
      DeleteAshiatoTaskFactory deleteTaskFactory) {
    instance.deleteTaskFactory = deleteTaskFactory;
  }

  public static void injectAshiatoAnalytics(AshiatoFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
