/*
 * Serializable holder of a single nullable string field, ogp.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class ImageUri(
    val ogp: String?
)
