package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both body and header may be null, and callers must check each.
 */
@Serializable
data class ReservationDetail(
    val body: Body?,
    val header: Header?,
) {
    /** The detail's body: the bookings asked for (one for a booking number). */
    @Serializable
    data class Body(@SerialName("booking") val bookings: List<Booking3>?)
}
