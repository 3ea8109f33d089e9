/*
 * Serializable response envelope: status string, optional message, optional providers body.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkProvidersResponse(
    val status: String,
    val statusMsg: String?,
    val body: BookmarkProvidersBody?,
)
