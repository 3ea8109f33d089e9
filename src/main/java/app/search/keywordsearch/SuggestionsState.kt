/*
 * Data state holding the suggestion list returned by a successful keyword suggestion fetch.
 */
package app.search.keywordsearch

import jp.co.valvilio.travel.andro.search.data.SearchSuggestion

internal data class SuggestionsState(
    val suggestions: List<SearchSuggestion>,
) : DataState {
    override fun toString(): String = "Suggestions(suggestions=$suggestions)"
}
