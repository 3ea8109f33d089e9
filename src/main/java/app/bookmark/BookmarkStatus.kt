/*
 * Serializable bookmarked flag for a provider, optionally narrowed to a single plan.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkStatus(
	val providerId: String,
	val planId: String?,
	val bookmarked: kotlin.Boolean
)
