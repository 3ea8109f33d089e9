/*
 * Holds a banner's image path and link, read and written by EntryBannerSerializer under the keys
 * "image_path" and "url".
 */
package review.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EntryBannerSerializer::class)
data class EntryBanner(
    @SerialName("image_path")
    val imagePath: String = "",
    val url: String = "",
)
