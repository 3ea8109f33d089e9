/*
 * Holds the eight typed arguments of the filter list destination, which are decoded by argsFrom
 * and re-encoded through invoke.
 */
package app.search.navigation

import jp.co.valvilio.travel.andro.search.data.FilterPageType

data class FilterListScreenDestinationNavArgs(
    val filterPageType: FilterPageType,
    val analyticSiteSection: String,
    val analyticPageName: String,
    val analyticPageType: String,
    val priceRangeMin: Float,
    val priceRangeMax: Float,
    val resetRecentSearchFilters: Boolean,
    val shouldSendPageVisit: Boolean,
)
