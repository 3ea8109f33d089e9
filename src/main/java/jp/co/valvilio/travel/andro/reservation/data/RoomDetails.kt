/*
 * Serializable room occupancy record: female, male and total counts and a representative name.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RoomDetails(
    val female: Int,
    val male: Int,
    val roomRepresentative: String,
    val total: Int
)
