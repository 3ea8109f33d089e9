/*
 * The root area selection for a country: its path id, its name, its areas grouped by AreaType, and
 * its maxDepth.
 */
package app.search

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType

data class Root(val countryPathId: String, val countryName: String, val areas: Map<AreaType, List<Area>>, override val maxDepth: Int) : AreaSelection
