package app.review.media

import kotlinx.serialization.Serializable

/**
 * Posting status of one of the user's stays to review (UserReview.status); entries are those the
 * callers name.
 */
@Serializable
enum class UserReviewStatus {
    NOT_POSTED,
    UNKNOWN
}
