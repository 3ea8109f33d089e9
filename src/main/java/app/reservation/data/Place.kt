/*
 * Serializable place record with a required name and optional string coordinates, emergency
 * contact and memo, under a fixed serial name.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.reservation.data.Place")
data class Place(
    val placeName: String,
    val latitude: String?,
    val longitude: String?,
    val emergencyContact: String?,
    val memo: String?,
) {
    companion object
}
