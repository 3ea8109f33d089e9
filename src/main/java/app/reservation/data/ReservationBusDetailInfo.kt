/*
 * Serializable wrapper: a header, required in input though it defaults to null, and a body.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ReservationBusDetailInfo(
    @Required val header: Header4? = null,
    val body: MemberDetailsSheets?,
)
