/*
 * Builds booking-step navigation arguments for one room and plan when invoked with a url, an
 * optional numeric plan id and an only-today flag, and hands them to onBookmarkResult.
 */
package app.provider

import app.ui2.UrlLoad
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.toDateRange
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.BookingStepData
import navargs.BookingStepNavArgs
import navargs.TrackingWebViewData

internal class ProviderRoomBookmarkHandler(
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val roomId: Long,
    private val room: ProviderRoom,
    private val guests: Guests,
    private val planId: String,
    private val onBookmarkResult: (BookingStepNavArgs) -> Unit,
    private val isBookmarked: Boolean,
) : Function3<String, Int?, Boolean, Unit> {
    override fun invoke(
        url: String,
        rakutenPlanId: Int?,
        isOnlyToday: Boolean,
    ) {
        val range = toDateRange(dateRange)
        // If toDateRange returns null for the stored pair, nothing is built and the callback is
        // never called.
        if (range != null) {
            val roomIdText = roomId.toString()
            val roomCode = room.roomCode
            val bookingStepData = BookingStepData(roomIdText, rakutenPlanId, roomCode, guests, range, isOnlyToday)
            TrackingWebViewData
            val urlLoad = UrlLoad(url)
            val trackingWebViewData = TrackingWebViewData(planId, urlLoad, false)
            // isBookmarked from construction goes first; the tracking data always gets false as
            // its third value.
            val navArgs = BookingStepNavArgs(isBookmarked, bookingStepData, trackingWebViewData)
            onBookmarkResult(navArgs)
        }
    }
}
