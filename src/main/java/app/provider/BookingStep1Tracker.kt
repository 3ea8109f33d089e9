/*
 * Records the first booking input step: writes a debug log line, then sends a page-visit event for
 * the reservation cart-modify input page to the analytics manager.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import logging.Logger3.Companion.instance as Logger

class BookingStep1Tracker {
    suspend fun track() {
        Logger.tag = "TrackAnalytics(BookingStep1)"
        Logger.debug("Reached BS1")
        AnalyticsManager.log(
            PageVisitEvent(
                siteSection = "Reserve",
                serviceName = "HtlDom",
                pageName = "1_Input",
                pageType = "cart_modify"
            )
        )
    }
}
