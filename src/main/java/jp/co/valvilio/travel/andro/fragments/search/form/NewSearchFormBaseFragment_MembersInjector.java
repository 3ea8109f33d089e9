/*
 * Assigns the permission checker and analytics tracker onto a NewSearchFormBaseFragment instance,
 * one protected field per static method.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class NewSearchFormBaseFragment_MembersInjector {
  public static void injectPermissionChecker(NewSearchFormBaseFragment instance,
      TravelPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectAnalyticsTracker(NewSearchFormBaseFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
