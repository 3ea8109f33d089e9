package app.postreview

/**
 * Upload command with a score and selection flag for one review category.
 */
public data class UpdateCategoryScore(
    val categoryId: app.review.media.ReviewCode,
    val score: Int,
    val isSelected: Boolean
):UploadCommand
