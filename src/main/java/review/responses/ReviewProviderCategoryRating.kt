/*
 * Holds the average score a provider got for one review category.
 */
package review.responses

import app.review.media.ReviewCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing code decodes as ReviewCode.UNKNOWN, but average has no default, so it must be present.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewProviderCategoryRating")
data class ReviewProviderCategoryRating(
    val code: ReviewCode = ReviewCode.UNKNOWN,
    val average: Double
)
