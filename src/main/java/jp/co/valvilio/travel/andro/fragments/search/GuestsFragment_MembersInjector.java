/*
 * Sets a GuestsFragment's analyticsTracker field directly to the given tracker, with no checks.
 */
package jp.co.valvilio.travel.andro.fragments.search;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class GuestsFragment_MembersInjector {
  public static void injectAnalyticsTracker(GuestsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
