/*
 * Paged booking list in which each nullable entry uses a custom serializer and pagingInfo must be
 * present in input.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Body(
    val booking: List<@Serializable(with = ReservationBookingBodySerializer::class) ReservationBookingBody?>?,
    @Required val pagingInfo: PagingInfo? = null,
) {
    companion object
}
