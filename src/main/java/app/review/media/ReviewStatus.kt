package app.review.media

import kotlinx.serialization.Serializable

/**
 * Status of a review (ReviewItemData.status); entries are those the callers name.
 */
@Serializable
enum class ReviewStatus {
    POSTED,
    HIDDEN,
    DELETED,
    UNKNOWN
}
