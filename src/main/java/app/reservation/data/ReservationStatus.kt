package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Declared nowhere in the tree; written from its callers: the list tab (FilterModel names map onto it
 * by valueOf), the card badge ("CANCELLED") and the cancel result (INACTIVITY).
 */
@Serializable
enum class ReservationStatus {
    UPCOMING, INACTIVITY, CANCELLED, UNKNOWN
}
