/*
 * Serializable pair of a provider id and a nullable plan id.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class DeleteBookmark(val providerId: String, val planId: String?)
