/*
 * Serializable record of description lines, PC and SP image strings, and note lines.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    val description: List<String>,
    val pcFeatureImg: String,
    val spFeatureImg: String,
    val note: List<String>
) {
    companion object
}
