/*
 * Wraps the reservation list, which may be null rather than empty.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Results(
    val reservations: List<Reservation>?
)
