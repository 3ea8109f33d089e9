/*
 * Sets a FavoriteFragment's package-private analyticsTracker field directly, so it must live in
 * that package.
 */
package jp.co.valvilio.travel.andro.fragments.favorite;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class FavoriteFragment_MembersInjector {
  public static void injectAnalyticsTracker(FavoriteFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
