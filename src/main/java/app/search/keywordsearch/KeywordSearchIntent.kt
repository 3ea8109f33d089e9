package app.search.keywordsearch

/**
 * What the keyword search screen asks of its view model (KeywordSearchViewModel.handleIntent).
 * Written from the view model's branches; LoadSuggestionsIntent is the third kind.
 */
internal sealed interface KeywordSearchIntent

/** Deletes one keyword history row, by its search id, then reloads the histories. */
internal data class DeleteHistoryIntent(
    val keyword: Long,
) : KeywordSearchIntent

/** Reloads the keyword histories (the search field was cleared). */
internal data object LoadHistoriesIntent : KeywordSearchIntent
