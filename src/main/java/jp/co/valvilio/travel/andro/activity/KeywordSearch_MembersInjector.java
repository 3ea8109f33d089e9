/*
 * Stores the given analytics tracker in a KeywordSearch instance's field, without any checks.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class KeywordSearch_MembersInjector {
  public static void injectAnalyticsTracker(KeywordSearch instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
