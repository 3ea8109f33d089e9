/*
 * Carries a list of CarBooking entries plus optional paging info; the secondary constructor leaves
 * pagingInfo null.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ResponseBody(
    val booking: List<CarBooking>,
    val pagingInfo: PagingInfo?
) {
    constructor(booking: List<CarBooking>) : this(booking, null)
}
