/*
 * Holds a pet remark whose title and question are read from the short keys "a" and "q"; either may
 * be null.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("jp.co.example.travel.andro.reservation.data.ReservationDetail.Body.Booking.RemarkPet")
@Serializable
data class RemarkPet(
    @SerialName("a") val title: String?,
    @SerialName("q") val question: String?,
)
