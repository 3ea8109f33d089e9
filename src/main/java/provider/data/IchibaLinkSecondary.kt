/*
 * Serializable record of a button text, a note and a title image.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class IchibaLinkSecondary(
    val buttonText: String,
    val note: String,
    val titleImg: String
) {
    companion object
}
