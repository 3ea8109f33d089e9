/*
 * Holds offset, limit and total, plus a replaceable list of bookings that each go through
 * ServiceTypeSerializer2.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ReservationList(
	val offset: Int,
	val limit: Int,
	val total: Int,
	var reservations: List<@Serializable(with = ServiceTypeSerializer2::class) BookingItem>
)
