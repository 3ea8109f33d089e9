/*
 * Describes a reservation's plan. ReviewReservationPlanInfoSerializer requires all four keys, so
 * these defaults apply only to direct construction.
 */
package review.responses

import java.time.LocalDateTime

import kotlinx.serialization.Serializable

@Serializable(with = ReviewReservationPlanInfoSerializer::class)
data class ReviewReservationPlanInfo(
    val id: String = "plan1",
    val name: String = "Standard Plan",
    val publicationStartDateTime: LocalDateTime? = null,
    val publicationEndDateTime: LocalDateTime? = null,
)
