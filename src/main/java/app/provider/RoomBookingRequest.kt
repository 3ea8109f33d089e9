/*
 * Turns a room selection into booking-step navigation. The class itself is the callback: given a
 * room code and an optional URL, it combines the stored dates, plan, guests, selection flag and
 * title into BookingStepNavArgs and passes them to onSelect.
 */
package app.provider

import navargs.BookingStepData
import navargs.BookingStepNavArgs
import navargs.TrackingWebViewData
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.common.utils.toDateRange
import java.time.LocalDate
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan

class RoomBookingRequest(
    private val dates: Pair<LocalDate?, LocalDate?>,
    private val planId: Long,
    private val plan: Plan,
    private val guests: Guests,
    private val onSelect: (BookingStepNavArgs) -> Unit,
    private val isSelected: Boolean,
    private val title: String,
) : (String, String?) -> Unit {
    override fun invoke(roomCode: String, url: String?) {
        // If the date pair gives no range, the call returns early and onSelect never runs.
        val dates = dates.toDateRange() ?: return
        // providerId comes from the constructor's planId, while planId comes from plan. The web
        // view data exists only when url is non-null.
        onSelect(
            BookingStepNavArgs(
                isSelected,
                BookingStepData(
                    providerId = planId.toString(),
                    planId = plan.planId,
                    roomCode = roomCode,
                    guests = guests,
                    dates = dates,
                    isOnlyToday = plan.planStatus?.contains(PlanStatus.ONLY_TODAY) == true
                ),
                webViewData = url?.let { TrackingWebViewData(title, UrlLoad(it), false) }
            )
        )
    }
}
