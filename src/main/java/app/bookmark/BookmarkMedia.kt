/*
 * Serializable media entry whose url key must be present in input, despite its empty default.
 */
package app.bookmark

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkMedia(
    val description: String?,
    @Required val url: String? = ""
)
