/*
 * Draws one row of a lazy list for a saved keyword search. The row shows the suggestion text and
 * its prefecture. Tapping the close icon asks the view model to delete that history entry. Tapping
 * the row asks it to run the search again.
 */
package app.search.keywordsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemSearchSuggestion
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SearchHistory
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.SearchType

/**
 * Requires index to be valid for suggestions. allSuggestions must not be empty, because first() is
 * called on it.
 */
@Composable
internal fun LazyItemScope.SuggestionItemContent(
    index: Int,
    navigator: DestinationsNavigator,
    viewModel: KeywordSearchViewModel,
    suggestions: List<Pair<SearchType.KeywordSearch, Long>>,
    allSuggestions: List<Pair<SearchType.KeywordSearch, Long>>,
    focusManager: FocusManager,
) {
    // Each entry pairs a KeywordSearch with a Long. The whole pair is passed on when the entry is
    // removed.
    val pair = suggestions[index]
    val suggestion = pair.first

    TravelListItemSearchSuggestion(
        dividerStyle =
            when (pair) {
                // Rows are matched to the first entry by equality, not by index. For example, with
                // [A, B, C], row A gets no divider and rows B and C get a top divider. If a copy
                // of A appeared later in the list, that row would also get no divider.
                allSuggestions.first() -> {
                    TravelListItemDividerStyle.None
                }

                else -> {
                    // The top divider is inset by the theme's medium2 spacing.
                    TravelListItemDividerStyle.Top(TravelTheme.spacing.medium2)
                }
            },
        label = suggestion.suggestion.suggestion,
        textStyle = TravelTheme.typography.bodyMedium,
        subLabel = suggestion.suggestion.prefecture,
        subTextStyle = TravelTheme.typography.labelMedium,
        leadingIcon = IconResource.ImageVector(Icons.Outlined.SearchHistory),
        trailingIcon = IconResource.ImageVector(Icons.Outlined.Close),
        trailingClick = {
            viewModel.removeSearchHistory(data = pair)
        },
        onClick = {
            viewModel.onActivateSearchHistory(
                keywordSearch = suggestion,
                navigator = navigator,
                focusManager = focusManager,
            )
        },
    )
}
