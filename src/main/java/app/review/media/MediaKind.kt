package app.review.media

import kotlinx.serialization.Serializable

/**
 * Type of a review media item (ReviewMedia.type); entries are those the callers name.
 */
@Serializable
enum class MediaKind {
    IMAGE,
    VIDEO,
    UNKNOWN
}
