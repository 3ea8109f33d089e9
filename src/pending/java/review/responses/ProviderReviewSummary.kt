package review.responses

import kotlinx.serialization.Serializable

/**
 * Summary of the reviews for a provider.
 *
 * @property overallScore The overall score of reviews in this provider.
 * @property summary Short introduction summary for this provider.
 * @property reviewCount Total review count for this provider.
 * @property categoryRatings List of category ratings.
 * @property starRatings List of star ratings.
 *
 */
@Serializable
data class ProviderReviewSummary(
    val overallScore: Double,
    val summary: String,
    val reviewCount: Long,
    val categoryRatings: List<ReviewCategoryRating>,
    val starRatings: List<ReviewProviderStarRating>
)
