package app.postreview

import app.review.media.ReviewCode

/**
 * Rating of one review category, with its mandatory and enabled flags.
 */
data class PostReviewCategoryRating(
    val categoryId: ReviewCode,
    val score: Int,
    val isRequired: Boolean,
    val isSelected: Boolean,
    val description: String?
) {
    /** The submit continuation's names for the category and its enabled flag. */
    val category: ReviewCode get() = categoryId
    val isEnabled: Boolean get() = isSelected
}
