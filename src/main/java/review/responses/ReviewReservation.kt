/*
 * Holds one reservation's dates, plan, room item, meal flags and guest counts. Every field is
 * nullable, yet ReviewReservationSerializer requires every key, so adultCount's default of 2 never
 * applies when decoding.
 */
package review.responses

import java.time.LocalDate

import kotlinx.serialization.Serializable

@Serializable(with = ReviewReservationSerializer::class)
data class ReviewReservation(
    val reservationId: String?,
    val checkInDate: LocalDate?,
    val checkOutDate: LocalDate?,
    val plan: ReviewReservationPlanInfo?,
    val item: ReviewReservationRoomInfo?,
    val isDinnerIncluded: Boolean?,
    val isBreakfastIncluded: Boolean?,
    val adultCount: Int? = 2,
    val childCount: Int?,
    val maleGuestCount: Int?,
    val femaleGuestCount: Int?,
)
