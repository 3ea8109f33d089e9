/*
 * Turns a room plan choice into booking-step navigation when invoked. It converts the stay dates
 * to a range and, only when that range exists, builds the navigation arguments and passes them to
 * toBookingSteps.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.toDateRange
import jp.co.valvilio.travel.andro.provider.data.PlanStatus
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlin.Pair

/**
 * hotelNo is filled from planId, while the plan ID and room code inside the booking detail come
 * from roomPlan.
 */
private class BookingStepsAction(
    private val dates: Pair<Long?, Long?>,
    private val toBookingSteps: (BookingStepNavArgs) -> Unit,
    private val isSelected: Boolean,
    private val planId: Long,
    private val roomPlan: SuggestedRoomPlan,
    private val guests: Guests,
    private val providerName: String,
    private val roomCode: String?
) : Function0<Unit> {
    override operator fun invoke() {
        val stayDateRange = dates.toDateRange()
        // If the dates give no range, the action does nothing and toBookingSteps is never called.
        if (stayDateRange != null) {
            toBookingSteps(
                BookingStepNavArgs(
                    isSelect = isSelected,
                    bookingDetail = BookingStepData(
                        hotelNo = planId.toString(),
                        planId = roomPlan.planId,
                        roomCode = roomPlan.roomCode,
                        guests = guests,
                        stayDateRange = stayDateRange,
                        isToday = roomPlan.status.contains(PlanStatus.ONLY_TODAY),
                    ),
                    externalTarget = roomCode?.let {
                        // An external web target is added only when roomCode is non-null; it loads
                        // roomCode as a URL under the provider name.
                        TrackingWebViewData(
                            title = providerName,
                            target = UrlLoad(it),
                            isAffiliate = false,
                        )
                    }
                )
            )
        }
    }
}
