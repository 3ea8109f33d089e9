package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Answer of the rental-car booking detail (my-page API "carmybooking"): header and body may each be
 * null, so callers check both.
 */
@Serializable
data class ReservationCarDetail(
    val body: ResponseBody?,
    val header: @Serializable(with = ReservationDpDetailInfoHeaderSerializer::class) ResponseHeader?,
)
