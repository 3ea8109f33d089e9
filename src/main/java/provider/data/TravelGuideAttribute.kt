/*
 * A serializable attribute with an optional title, path and image URI, where the URI is read from
 * the image_style_uri key.
 */
package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelGuideAttribute(
	val title: String?,
	val path: Path?,
	@SerialName("image_style_uri")
	val imageStyleUri: ImageUri?
)
