package app.postreview

import app.review.media.ReviewCode

/**
 * Rating of one review category, with its mandatory and enabled flags.
 */
data class PostReviewCategoryRating(
    val category: ReviewCode,
    val score: Int,
    val isMandatory: Boolean,
    val isEnabled: Boolean,
    val description: String?
)
