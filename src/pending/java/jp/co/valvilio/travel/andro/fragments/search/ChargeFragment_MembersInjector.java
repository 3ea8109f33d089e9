package jp.co.valvilio.travel.andro.fragments.search;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Writes the field directly, so analyticsTracker must stay non-private.
 */
public final class ChargeFragment_MembersInjector implements MembersInjector<ChargeFragment> {
  public static void injectChargeAnalytics(ChargeFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
