/*
 * Sets a HotelTopicSingleFragment's analyticsTracker field directly to the given tracker, with no
 * checks or other steps.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class HotelTopicSingleFragment_MembersInjector {

    public static void injectAnalyticsTracker(HotelTopicSingleFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
