/*
 * Serializable pair of display text and target URL for a link.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class DetailLink(val text: String, val url: String)
