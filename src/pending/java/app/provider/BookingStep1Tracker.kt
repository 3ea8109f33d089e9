package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import logging.Logger

class BookingStep1Tracker {
    /**
     * Both log lines run before the analytics event, so reaching BS1 is logged even if
     * AnalyticsManager.log throws.
     */
    suspend fun track() {
        Logger.debug("TrackAnalytics(BookingStep1)")
        Logger.info("Reached BS1")
        AnalyticsManager.log(
            PageVisitEvent(
                pageCategoryName = "Reserve",
                pageName         = "HtlDom",
                pageGroupName    = "1_Input",
                eventName        = "cart_modify"
            )
        )
    }
}
