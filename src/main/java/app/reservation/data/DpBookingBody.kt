/*
 * Serializable page of possibly null bookings plus paging info that decoding requires.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DpBookingBody(
    val booking: List<DpBooking?>?,
    @Required val pagingInfo: PagingInfo? = null
)
