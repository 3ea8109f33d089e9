package app.search.keywordsearch

/**
 * Set by the first load and by every history refresh, which replaces any suggestions.
 */
internal data class HistoriesState(
    val histories: List<KeywordSearchHistory>,
) : DataState {
    override fun toString(): String = "Histories(histories=$histories)"
}
