/*
 * Writes the given tracker straight into MyDPMemberInfo's package-visible analyticsTracker field,
 * which is why that field cannot be private.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPMemberInfo_MembersInjector {

    public static void injectAnalyticsTracker(MyDPMemberInfo myDPMemberInfo, AnalyticsTracker analyticsTracker) {
        myDPMemberInfo.analyticsTracker = analyticsTracker;
    }
}
