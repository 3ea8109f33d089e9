package review.responses

import app.review.media.ReviewCode
import app.review.media.ReviewItemCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderNo has no default, so input without it fails to decode. Category and code fall back to
 * UNKNOWN.
 */
@Serializable
data class ReviewCategoryRating(
    @SerialName("category")
    val category: ReviewItemCategory = ReviewItemCategory.UNKNOWN,
    @SerialName("code")
    val code: ReviewCode = ReviewCode.UNKNOWN,
    @SerialName("orderNo")
    val orderNo: Int,
    @SerialName("value")
    val value: String?,
    @SerialName("score")
    val score: String?
)
