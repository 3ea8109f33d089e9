/*
 * Describes one review form item, which ReviewFormResponse uses for both its scores and its
 * questions lists.
 */
package review.postreview.data

import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import kotlinx.serialization.Serializable

/**
 * Category and code default to UNKNOWN, so decoding input that lacks them still succeeds; value
 * and description may be null.
 */
@Serializable
data class ReviewFormItemData(
    val category: ReviewItemCategory = ReviewItemCategory.UNKNOWN,
    val code: ReviewCode = ReviewCode.UNKNOWN,
    val orderNo: Int,
    val value: String?,
    val serviceType: ReviewServiceType,
    val description: String?,
    val isMandatory: Boolean,
    val isMultipleSelection: Boolean,
    val showTextBox: Boolean
)
