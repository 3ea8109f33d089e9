package app.review.media

import kotlinx.serialization.Serializable

/**
 * Processing status of a review media item.
 */
@Serializable(with = ReviewMediaStatusSerializer::class)
enum class MediaStatus {
    OK,
    PROCESSING,
    NOT_FOUND,
    ADMITTED,
    UNKNOWN
}
