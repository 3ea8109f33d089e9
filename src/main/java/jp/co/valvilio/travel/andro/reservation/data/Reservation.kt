/*
 * Pairs a reservation id with its ApplicableState as a serializable value.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.reservation.data.ApplicableState

@Keep
@Serializable
data class Reservation(
    val applicableState: ApplicableState,
    val reservationId: String
)
