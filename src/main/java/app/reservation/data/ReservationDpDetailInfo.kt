/*
 * Pairs a response header, decoded by its own dedicated serializer, with a nullable booking body.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ReservationDpDetailInfo(
    val header: @Serializable(with = ReservationDpDetailInfoHeaderSerializer::class) ResponseHeader?,
    val body: DpBookingBody?,
)
