/*
 * Sets each injected field of a BrowsingListFragment directly, one static method per
 * package-private field, so this class shares their package. loginService must be set before the
 * fragment resumes, because refreshBrowsingList reads it on every resume. The three task factories
 * are needed once the fragment fetches, syncs or deletes history.
 */
package jp.co.valvilio.travel.andro.fragments.home;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.ashiato.DeleteAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;

public final class BrowsingListFragment_MembersInjector {
  public static void injectDeleteAshiatoFactory(BrowsingListFragment instance,
      DeleteAshiatoTaskFactory deleteAshiatoFactory) {
    instance.deleteAshiatoFactory = deleteAshiatoFactory;
  }

  public static void injectGetAshiatoFactory(BrowsingListFragment instance,
      GetAshiatoTaskFactory getAshiatoFactory) {
    instance.getAshiatoFactory = getAshiatoFactory;
  }

  public static void injectLoginService(BrowsingListFragment instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectPutAshiatoFactory(BrowsingListFragment instance,
      PutAshiatoTaskFactory putAshiatoFactory) {
    instance.putAshiatoFactory = putAshiatoFactory;
  }

  public static void injectAnalyticsTracker(BrowsingListFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
