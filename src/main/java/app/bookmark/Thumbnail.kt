/*
 * Serializable pair of a nullable thumbnail URL and ID, with a no-argument constructor.
 */
package app.bookmark

import kotlinx.serialization.Serializable

/** サムネイルの URL と ID。 */
@Serializable
data class Thumbnail(
    val thumbnailUrl: String?,
    val thumbnailID: String?,
) {
    constructor() : this("", "")
}
