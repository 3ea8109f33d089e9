package review.responses

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable
data class ProviderReviewSummary(
    /** Overall score */
    val overallScore: Double,
    /** Overall review summary */
    val summary: String,
    /** Total number of reviews */
    val reviewCount: Long,
    /** Evaluation of each category */
    val categoryRatings: List<CategoryRating>,
    /** Star ratings */
    val starRatings: List<StarRating>,
)
