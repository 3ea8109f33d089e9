package app.review.media

import kotlinx.serialization.Serializable

/**
 * SNS platform of a reviewer's profile link (ReviewProfileSns.platform); entries are those the
 * callers name. The URL delimiter of each platform is given nowhere in the tree, so no entry sets
 * one and ReviewProfileSns.id falls back to the whole url. The same holds for the link prefix, the
 * shown host, the id pattern and length limit the profile editor reads (prefixUrl, url,
 * validateRegex, maxLength): no entry sets them, so ids are taken unchecked and links are
 * written as "https://" + id.
 */
@Serializable
enum class SnsPlatform(
    val delimiter: String? = null,
    val prefixUrl: String = "",
    val url: String? = null,
    val validateRegex: Regex? = null,
    val maxLength: Int? = null,
) {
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
