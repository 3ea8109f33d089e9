package jp.co.valvilio.travel.andro.fragments.search;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Writes the package-private field directly, so this class must stay in this package.
 */
public final class NormalCalendarFragment_MembersInjector implements MembersInjector<NormalCalendarFragment> {

    public static void injectAnalyticsTracker(NormalCalendarFragment instance, AnalyticsTracker aT) {
        instance.analyticsTracker = aT;
    }
}
