/*
 * Serializable profile media entry in which both id and url may be null.
 */
package review.responses

import kotlinx.serialization.Serializable

@Serializable
data class ReviewProfileMedia(
    val id : String?,
    val url : String?
)
