/*
 * Serializable pair of a feature list and a title image string.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val featureList: List<Feature>,
    val titleImg: String
){
    companion object
}
