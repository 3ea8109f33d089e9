package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Body of the bus booking detail (ReservationBusDetailInfo, my-page API "busmybooking"): the booking
 * asked for and the bookings related to it, with the paging of the list.
 */
@Serializable
data class MemberDetailsSheets(
    val booking: List<Booking>?,
    val pagingInfo: PagingInfo?,
)
