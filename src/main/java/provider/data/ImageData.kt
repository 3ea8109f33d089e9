/*
 * Serializable record with one nullable string id and an empty companion.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val id: String?
) {
    companion object
}
