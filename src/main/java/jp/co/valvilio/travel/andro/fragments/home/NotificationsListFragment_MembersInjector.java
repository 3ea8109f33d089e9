/*
 * Sets a NotificationsListFragment's package-private analyticsTracker field directly; onResume
 * uses it for screen tracking.
 */
package jp.co.valvilio.travel.andro.fragments.home;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class NotificationsListFragment_MembersInjector {
  public static void injectAnalyticsTracker(NotificationsListFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
