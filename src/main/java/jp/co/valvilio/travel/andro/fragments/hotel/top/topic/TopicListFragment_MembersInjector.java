/*
 * Sets the injected analytics tracker directly on the fragment's package-visible field.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class TopicListFragment_MembersInjector {
  public static void injectAnalyticsTracker(TopicListFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
