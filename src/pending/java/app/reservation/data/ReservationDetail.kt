package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Both body and header may be null, and callers must check each.
 */
@Serializable
data class ReservationDetail(
    val body: EarnedPointsInfo?,
    val header: Header?,
)
