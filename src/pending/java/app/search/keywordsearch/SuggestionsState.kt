package app.search.keywordsearch

/**
 * Set only by a successful fetch. A failed fetch leaves earlier data in place.
 */
internal data class SuggestionsState(
    val suggestions: List<KeywordSuggestion>,
) : DataState {
    override fun toString(): String = "Suggestions(suggestions=$suggestions)"
}
