/*
 * Holds history rows as keyword searches, each paired with a Long that deletion uses.
 */
package app.search.keywordsearch

import jp.co.valvilio.travel.andro.search.data.SearchType

internal data class HistoriesState(
    val histories: List<Pair<SearchType.KeywordSearch, Long>>,
) : DataState {
    override fun toString(): String = "Histories(histories=$histories)"
}
