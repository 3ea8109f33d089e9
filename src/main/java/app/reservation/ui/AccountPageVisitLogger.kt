/*
 * Sends one page-visit analytics event in the Account section each time log is called, taking the
 * service and page names from the booking type given at construction.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

internal class AccountPageVisitLogger(private val bookingType: BookingType2) {

    fun log() {
        // There is no else branch, so each BookingType2 value needs a case here.
        val (page, section) =
            when (bookingType) {
                BookingType2.DOMESTIC_HOTEL -> {
                    "Dom_htl" to "QRCheckIn"
                }
                BookingType2.BUS -> {
                    "BusDom" to "E-ticket"
                }
            }

        AnalyticsManager.log(
            PageVisitEvent(
                siteSection = "Account",
                serviceName = page,
                pageName = section,
                pageType = ""
            )
        )
    }
}
