/*
 * Fills a lazy list from one untyped list. The mode picks how each element is cast and drawn: mode
 * 0 draws saved keyword searches with SuggestionItemContent, and any other mode hands
 * SearchSuggestion entries to SuggestionItem. The same list is passed as both the displayed list
 * and the full list. Items get no key, so they are tracked by position.
 */
package app.search.keywordsearch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType

/**
 * The casts are unchecked. If an element does not match the type the mode expects, the error
 * surfaces only where it is used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
internal class SuggestionListBuilder(
    private val mode: Int,
    private val suggestions: List<Any>,
    private val focusManager: FocusManager,
    private val viewModel: KeywordSearchViewModel,
    private val navigator: DestinationsNavigator,
) : Function1<LazyListScope, Unit> {
    /**
     * Called with the LazyListScope from a lazy list's content block. It adds as many items as
     * there are suggestions.
     */
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // In mode 0, every element must be a Pair of KeywordSearch and Long.
            0 -> {
                scope.items(
                    count = suggestions.size,
                    key = null,
                    contentType = { index -> NullResultLambda.EMPTY(suggestions[index]) },
                    itemContent = { index ->
                        SuggestionItemContent(
                            index = index,
                            navigator = navigator,
                            viewModel = viewModel,
                            suggestions = suggestions as List<Pair<SearchType.KeywordSearch, Long>>,
                            allSuggestions = suggestions,
                            focusManager = focusManager,
                        )
                    },
                )
            }

            else -> {
                // Any mode other than 0 takes this branch. Elements are then cast to
                // SearchSuggestion, and a new SuggestionItem is built for each row it draws.
                scope.items(
                    count = suggestions.size,
                    key = null,
                    contentType = { index -> NullResultLambda.EMPTY_ALTERNATE(suggestions[index]) },
                    itemContent = { index ->
                        with(
                            SuggestionItem(
                                navigator,
                                viewModel,
                                suggestions as List<SearchSuggestion>,
                                suggestions,
                                focusManager,
                            )
                        ) { Item(index) }
                    },
                )
            }
        }
    }
}
