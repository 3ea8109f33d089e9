package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.data.CouponStatus2

// Marks the coupon of the selected reservation as disabled; both modes behave the same.
class CouponDisableAction(
    private val response: State<ComposeMarker?>,
    private val selectedReservationId: MutableState<String?>,
    private val couponStateMap: MutableState<Map<String?, CouponStatus2?>>,
    private val mode: Int
) : Function0<Unit> {
    /**
     * Does nothing unless the response is a loaded coupon state with a reservation list.
     */
    override fun invoke() {
        val state = response.value
        val coords = if (state is CouponLoadedState) state else null
        if (coords == null) return
        val reservations = coords.reservationList?.reservations ?: return
        val matched = reservations.find { it.description == selectedReservationId.value } ?: return
        // Sets this reservation's coupon status and keeps every other reservation's status.
        couponStateMap.value = couponStateMap.value + (matched.description to CouponStatus2.DISABLE)
    }
}
