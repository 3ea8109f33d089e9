package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Fills the field Favorite reads for its tracking calls.
 */
public final class Favorite_MembersInjector implements MembersInjector<Favorite>
{
    public static void injectAnalyticsTracker(Favorite instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker3 = analyticsTracker;
    }
}
