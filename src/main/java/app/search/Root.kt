package app.search

import jp.co.valvilio.travel.andro.search.data.Area

/**
 * Country-level AreaSelection whose areas are keyed by String, with a depth limit.
 */
data class Root(val countryPathId: String, val countryName: String, val areas: Map<String, Area>, val maxDepth: Int) : AreaSelection
