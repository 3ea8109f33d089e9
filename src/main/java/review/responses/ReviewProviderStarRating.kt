package review.responses

import app.review.models.ReviewRating
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rating is UNKNOWN when absent (or, with the client's coerceInputValues, unrecognized). Count has no
 * default, so it must always be present.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewProviderStarRating")
data class ReviewProviderStarRating(
    val rating: ReviewRating = ReviewRating.UNKNOWN,
    val count: Long
)
