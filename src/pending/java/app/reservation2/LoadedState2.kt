/*
 * A g2_2 subclass holding a booking and a related booking, either of which may be null.
 */
package app.reservation2

import app.reservation.data.Booking

import com.google.android.gms.internal.measurement.g2_2

data class LoadedState2(
        val reservationInfo: Booking?,
        val relatedReservationInfo: Booking?
) : g2_2() {

    /**
     * Both bookings print in full.
     */
    override fun toString(): String =
        "Loaded(reservationInfo=$reservationInfo, relatedReservationInfo=$relatedReservationInfo)"
}
