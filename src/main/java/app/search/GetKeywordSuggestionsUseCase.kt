package app.search

import jp.co.valvilio.travel.andro.search.data.SearchApiClient

/**
 * Keyword suggestions for the keyword search screen, written from its caller
 * (KeywordSearchViewModel calls repository.fetchKeywordSuggestions).
 */
class GetKeywordSuggestionsUseCase(
    val repository: SearchApiClient,
)
