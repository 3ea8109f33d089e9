/*
 * Function object whose invoke passes the held reservation's reservationId to onShowCoupon; every
 * kind value makes the same call.
 */
package app.reservation.ui

import app.reservation.data.DayUseReservation

class CouponClickAction(
    val onShowCoupon: (String) -> Unit,
    val item: DayUseReservation,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { onShowCoupon(item.reservationId) }
            else -> { onShowCoupon(item.reservationId) }
        }
    }
}
