/*
 * Pairs a cancellation reason with the booking target it applies to.
 */
package app.reservation2

import app.reservation.data.BookingTarget

data class ReservationCancelParams(
    val cancelReason: String,
    val bookingTarget: BookingTarget,
)
