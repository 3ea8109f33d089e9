/*
 * Static helpers that assign the two injected dependencies directly into a
 * DomesticBookingCancelDetailList's package-visible fields. Each sets a single field with no
 * checks, so a later call overwrites the earlier value.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;

public final class DomesticBookingCancelDetailList_MembersInjector {

    public static void injectBookingInfoTaskFactory(DomesticBookingCancelDetailList instance,
        DomesticBookingInfoTaskFactory bookingInfoTaskFactory) {
        instance.bookingInfoTaskFactory = bookingInfoTaskFactory;
    }

    public static void injectAnalyticsTracker(DomesticBookingCancelDetailList instance,
        AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
