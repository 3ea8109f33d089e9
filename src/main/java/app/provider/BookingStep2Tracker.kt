/*
 * Tags Logger3's instance, logs a debug line, then records one page visit event built from four
 * fixed strings.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import logging.Logger3

suspend fun BookingStep2Tracker() {
    val logger = Logger3.instance
    logger.tag = "TrackAnalytics(BookingStep2)"
    logger.debug("Reached BS2")
    AnalyticsManager.log(PageVisitEvent("Reserve", "HtlDom", "2_Rooming", "cart_modify"))
}
