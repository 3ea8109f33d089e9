/*
 * Intent carrying the keyword whose suggestions the view model fetches.
 */
package app.search.keywordsearch

internal data class LoadSuggestionsIntent(
    val newKeyword: String,
) : KeywordSearchIntent {
    override fun toString(): String = "LoadSuggestions(newKeyword=$newKeyword)"
}
