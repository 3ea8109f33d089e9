/*
 * Suspend callback that logs a booking-complete analytics event. It joins the hotel number and the
 * comma-separated booking IDs into one identifier and debug-logs the inputs and the result. It
 * then sends a RatBookingCompleteEvent whose page name comes from the view model's
 * reservation-complete visit event.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.RatBookingCompleteEvent
import kotlinx.coroutines.CoroutineScope
import logging.Logger3

internal class TrackBookingCompleteLambda(
    private val hotelNo: String?,
    private val bookingIds: String?,
    private val viewModel: ReviewPromptViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger3.instance.tag = "TrackAnalytics(RATBookingComplete)"
        Logger3.instance.debug("hotelNoStr=$hotelNo & bookingIdListStr=$bookingIds")
        
        // If either input is null or empty, nothing is logged to analytics.
        if (!hotelNo.isNullOrEmpty() && !bookingIds.isNullOrEmpty()) {
            // Trailing empty pieces are dropped but inner ones are kept. Example: hotel "123" with
            // IDs "A, B," gives "123_A-B", and "A,,B" gives "123_A--B".
            val bookingIdList = bookingIds.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val bookingIdSb = StringBuilder("${hotelNo}_")
            
            for (i in bookingIdList.indices) {
                bookingIdSb.append(bookingIdList[i].trim { it <= ' ' })
                if (i < bookingIdList.size - 1) {
                    bookingIdSb.append("-")
                }
            }
            
            Logger3.instance.tag = "TrackAnalytics(RATBookingComplete)"
            Logger3.instance.debug("bookingIdSplitSb=$bookingIdSb")
            
            AnalyticsManager.log(
                RatBookingCompleteEvent(
                    reservedHotelIds = bookingIdSb.toString(),
                    pageName = ReviewPromptViewModel.reserveCompVisitEvent(viewModel).getFormattedPageName()
                )
            )
        }
    }
}
