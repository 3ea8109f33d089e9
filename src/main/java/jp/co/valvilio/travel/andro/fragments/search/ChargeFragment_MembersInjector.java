/*
 * Static setter that writes the injected analytics tracker into a ChargeFragment's package-visible
 * field.
 */
package jp.co.valvilio.travel.andro.fragments.search;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class ChargeFragment_MembersInjector {
  public static void injectChargeAnalytics(ChargeFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
