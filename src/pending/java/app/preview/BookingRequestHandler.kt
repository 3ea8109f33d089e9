/*
 * Turns a booking request into navigation arguments and passes them to toBooking. The dates,
 * provider info, plan, room, guests and enabled flag are captured when the handler is built. Each
 * invocation builds the booking data from them, adds tracking data only when the room has a
 * booking-step URL, and then calls toBooking.
 */
package app.preview

import jp.co.valvilio.travel.andro.common.utils.toDateRange
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.BookingStepData
import navargs.BookingStepNavArgs
import navargs.TrackingWebViewData
import app.ui2.UrlLoad
import provider.data.BasicInfo
import provider.data.PlanConverters
import provider.data.ProviderTopPlan
import java.time.LocalDate

/**
 * 予約申込アクションのハンドラー
 */
class BookingRequestHandler(
    private val dates: Pair<LocalDate?, LocalDate?>,
    private val basicInfo: BasicInfo,
    private val selectedPlan: ProviderTopPlan,
    private val room: Room,
    private val guests: Guests,
    val toBooking: (BookingStepNavArgs) -> Unit,
    private val enabled: Boolean
) : (String) -> Unit {
    /**
     * If the dates pair cannot become a date range, the method returns early and toBooking is not
     * called.
     */
    override fun invoke(p1: String) {
        val range = dates.toDateRange() ?: return
        // The provider id is converted to a string. The vacant-room-only flag comes from checking
        // the selected plan's status with containsOnlyToday.
        val requestBooking = BookingStepData(
            providerId = basicInfo.providerId.toString(),
            planId = selectedPlan.planId,
            roomCode = room.roomCode,
            guests = guests,
            dates = range,
            isVacantRoomOnly = PlanConverters.containsOnlyToday(selectedPlan.planStatus)
        )
        // Tracking data exists only when the room has a bookingStepUrl; otherwise null is passed.
        // isCorporate is always false.
        val trackingData = room.bookingStepUrl?.let {
            TrackingWebViewData(
                basicInfo.providerName,
                UrlLoad(it),
                isCorporate = false,
            )
        }
        val bookingStepNavArgs = BookingStepNavArgs(
            enabled = enabled,
            bookingData = requestBooking,
            trackingWebViewData = trackingData
        )
        // toBooking runs at most once per invocation, and only after a valid date range was found.
        toBooking(bookingStepNavArgs)
    }
}
