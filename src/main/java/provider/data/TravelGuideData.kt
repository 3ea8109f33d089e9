/*
 * Serializable guide entry: required id, nullable attributes and relationships.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class TravelGuideData(
    val id: String,
    val attributes: TravelGuideAttribute?,
    val relationships: Relationships?
)
