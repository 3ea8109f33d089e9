package jp.co.valvilio.travel.andro.fragments.search;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Writes the package-private field directly, so this class must stay in this package.
 */
public final class NormalCalendarFragmentNew_MembersInjector implements MembersInjector<NormalCalendarFragmentNew> {

    public static void injectAnalyticsTracker(NormalCalendarFragmentNew instance, AnalyticsTracker aT) {
        instance.analyticsTracker = aT;
    }
}
