/*
 * When invoked, passes the booking's hotelNo to the router if order is 0, and its hotelTelNo for
 * any other order value, including negatives.
 */
package app.reservation.ui

import app.reservation.data.ProviderBooking

class BookingActionHandler(
    private val router: (String) -> Unit,
    private val booking: ProviderBooking,
    val order: Int
) : () -> Unit {

    override fun invoke() {
        when (this.order) {
            0 -> this.router(this.booking.hotelNo)
            else -> this.router(this.booking.hotelTelNo)
        }

    }
}
