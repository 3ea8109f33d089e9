/*
 * Serializable pair of a booking ID and a lodger name, both nullable.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class AllRoom(
    val bookingId: String?,
    val lodgerName: String?,
)
