/*
 * Sets the analytics tracker field on the topic-detail fragment. It holds a provider, and each
 * injectMembers call takes one tracker from it and assigns the field directly.
 */
package jp.co.valvilio.travel.andro.fragments.hotel;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class TopicAttentionDetailFragment_MembersInjector implements MembersInjector<TopicAttentionDetailFragment> {

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public TopicAttentionDetailFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(TopicAttentionDetailFragment instance) {
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * Writes the fragment's package-private field, so this class must stay in the fragment's
     * package.
     */
    public static void injectAnalyticsTracker(TopicAttentionDetailFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
