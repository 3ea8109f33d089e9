/*
 * Serializable pairing of an ordered step list with a title image string.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Steps (val stepList: List<Step>, val titleImg: String)
