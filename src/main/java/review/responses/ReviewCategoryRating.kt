/*
 * Holds one rating of a review item: its category, code, order number, value and score. When built
 * without category or code, both are UNKNOWN. Serialization goes through
 * ReviewCategoryRatingSerializer, which reads its enum serializers from the companion array.
 */
package review.responses

import app.review.media.ReviewCode
import app.review.media.ReviewItemCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ReviewCategoryRatingSerializer replaces the plugin-generated serializer for this class.
 */
@Serializable(with = ReviewCategoryRatingSerializer::class)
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
) {
    companion object {
        // Serializers of elements 0 (category) and 1 (code), read by ReviewCategoryRatingSerializer.
        val serializers = arrayOf<KSerializer<*>>(ReviewItemCategory.serializer(), ReviewCode.serializer())
    }
}
