package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which reservations a list or detail shows: current (upcoming) or past/cancelled ones.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.reservation.data.ReservationRequestType")
enum class ReservationType {
    ACTIVITY,
    INACTIVITY,
}
