package app.review.media

import kotlinx.serialization.Serializable

/**
 * Author type of a review reply (ReviewReply.authorType); only UNKNOWN is named by the callers.
 */
@Serializable
enum class ReviewAuthorType {
    UNKNOWN
}
