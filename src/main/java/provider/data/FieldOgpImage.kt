/*
 * Serializable wrapper around one nullable ImageData value named data.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class FieldOgpImage(
    val data: ImageData?
){
    companion object
}
