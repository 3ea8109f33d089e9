/*
 * Sets an OtherServiceFragment's package-private analyticsTracker field directly; onCreateView
 * uses it to track the screen.
 */
package jp.co.valvilio.travel.andro.fragments.home;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class OtherServiceFragment_MembersInjector {
  public static void injectAnalyticsTracker(OtherServiceFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
