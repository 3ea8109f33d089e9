/*
 * Holds a nullable list of nullable bookings and optional paging info.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Body(
    val booking: List<Booking?>?,
    val pagingInfo: PagingInfo?
) {
    constructor(booking: List<Booking?>?) : this(booking, null)
}
