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
    val categoryRatings: List<ReviewProviderCategoryRating>,
    /** Star ratings */
    val starRatings: List<ReviewProviderStarRating>,
)
