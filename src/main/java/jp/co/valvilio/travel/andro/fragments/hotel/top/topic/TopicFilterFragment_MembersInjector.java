/*
 * Assigns the given tracker directly to a TopicFilterFragment's analyticsTracker field, and does
 * nothing else.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class TopicFilterFragment_MembersInjector {

    public static void injectAnalyticsTracker(TopicFilterFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
