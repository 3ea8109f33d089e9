/*
 * Holds a country's path id and name with its areas grouped by AreaType, forming the top-level
 * node shown for a country.
 */
package app.destination

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType

/** A root area node (country-level). */
data class RootNode(
    val countryPathId: String,
    val countryName: String,
    val areas: Map<AreaType, List<Area>>,
) : AreaNode {
    override fun toString(): String =
        "Root(countryPathId=$countryPathId, countryName=$countryName, areas=$areas)"
}
