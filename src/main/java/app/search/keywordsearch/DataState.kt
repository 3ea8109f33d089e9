package app.search.keywordsearch

/** The list the keyword search screen shows: HistoriesState or SuggestionsState. */
internal sealed interface DataState
