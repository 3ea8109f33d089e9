/*
 * A stay leg with its check-in and check-out dates, serialized through StayTypeSelector.
 */
package app.reservation.data

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = StayTypeSelector::class)
interface StayItinerary : ReservationRequest {
    val checkInDate: LocalDate

    val checkOutDate: LocalDate
}
