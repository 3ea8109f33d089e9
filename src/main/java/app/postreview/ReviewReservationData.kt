/*
 * Reservation details for a review, where each field has a default so that any of them can be
 * omitted.
 */
package app.postreview

import review.responses.ReviewProvider
import java.time.LocalDate

data class ReviewReservationData(
    val provider: ReviewProvider? = null,
    val checkInDate: LocalDate? = null,
    val checkOutDate: LocalDate? = null,
    val description: String = "",
)
