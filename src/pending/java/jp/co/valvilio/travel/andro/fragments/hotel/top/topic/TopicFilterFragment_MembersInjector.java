package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Writes the field directly, so analyticsTracker must stay non-private and package-visible.
 */
public final class TopicFilterFragment_MembersInjector implements MembersInjector<TopicFilterFragment> {

    public static void injectAnalyticsTracker(TopicFilterFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
