package app.reservation.data

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * All properties are nullable but have no defaults, so each is still a required element.
 */
@Serializable
data class Passenger(
    val departureDate: LocalDateTime?,
    val arrivalDate: LocalDateTime?,
    val departurePlace: Place?,
    val arrivalPlace: Place?
)
