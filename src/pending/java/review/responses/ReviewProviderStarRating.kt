package review.responses

import app.review.models.ReviewEnumSerializer
import app.review.models.ReviewRating
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rating is read through ReviewEnumSerializer and is UNKNOWN when absent. Count has no
 * default, so it must always be present.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewProviderStarRating")
data class ReviewProviderStarRating(
    val rating: @Serializable(with = ReviewEnumSerializer::class) ReviewRating = ReviewRating.UNKNOWN,
    val count: Long
)
