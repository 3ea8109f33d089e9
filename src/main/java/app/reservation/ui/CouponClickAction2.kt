package app.reservation.ui

import app.reservation.data.DomesticReservation

// kind 0 shows the coupon, any other kind the mobile coupon.
class CouponClickAction2(
    private val onShowCallback: (String) -> Unit,
    private val item: DomesticReservation,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Both branches forward the same reservation id; only the supplied callback differs.
            0 -> onShowCallback.invoke(item.reservationId)

            else -> onShowCallback.invoke(item.reservationId)
        }
    }
}
