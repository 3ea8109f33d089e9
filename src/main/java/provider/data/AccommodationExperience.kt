/*
 * Serializable pair of a uuid string and a title string.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class AccommodationExperience(
    val uuid: String,
    val title: String
)
