/*
 * Serializable media record in which url is the only non-nullable property; title, video, category
 * and file fields may be null.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class ProviderMedia(
    val title: String?,
    val description: String?,
    val url: String,
    val thumbnail: String?,
    val videoId: String?,
    val category: String?,
    val categoryType: String?,
    val categoryName: String?,
    val fileName: String?
)
