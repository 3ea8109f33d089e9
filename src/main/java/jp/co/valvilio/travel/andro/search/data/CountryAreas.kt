/*
 * Holds one country's path id, name, main cities and regions for serialization.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
data class CountryAreas(
    val pathId: String,
    val name: String,
    val mainCities: List<Area>,
    val regions: List<Area>,
)
