/*
 * Serializable named group that holds a list of ProviderMedia items.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class GalleryCategory(
    val name: String,
    val media: List<ProviderMedia>
)
