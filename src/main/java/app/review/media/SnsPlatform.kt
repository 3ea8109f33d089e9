package app.review.media

import kotlinx.serialization.Serializable

/**
 * SNS platform of a reviewer's profile link (ReviewProfileSns.platform); entries are those the
 * callers name. The URL delimiter of each platform is given nowhere in the tree, so no entry sets
 * one and ReviewProfileSns.id falls back to the whole url.
 */
@Serializable
enum class SnsPlatform(val delimiter: String? = null) {
    X,
    TWITTER,
    INSTAGRAM,
    YOUTUBE,
    NOTE,
    ROOM,
    GOOGLE_MAP,
    MONOCHROME,
    OTHER,
    UNKNOWN
}
