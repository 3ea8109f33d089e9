/*
 * Serializable review form definition that bundles context, score and question items, and any
 * existing review.
 */
package review.postreview.data

import kotlinx.serialization.Serializable
import review.responses.ReviewItemData
import review.responses.ReviewProvider
import review.responses.ReviewReservation
import review.responses.ReviewUserProfile

/**
 * Every field except the two item lists may be null: provider, reservation, profile and prior
 * review.
 */
@Serializable
data class ReviewFormResponse(
    val provider: ReviewProvider?,
    val reservation: ReviewReservation?,
    val profile: ReviewUserProfile?,
    val scores: List<ReviewFormItemData>,
    val questions: List<ReviewFormItemData>,
    val review: ReviewItemData?
)
