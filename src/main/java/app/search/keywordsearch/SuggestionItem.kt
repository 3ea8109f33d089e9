/*
 * Renders one search suggestion as a row inside a lazy list. The row's label, prefecture
 * sub-label, test tag and leading icon all come from the suggestion at the given index.
 * groupSuggestions is used only to decide whether the row gets a divider. A click clears focus
 * first and then hands the suggestion and the navigator to the view model's onSuggestionClick.
 */
package app.search.keywordsearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemSearchSuggestion
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Attractions2
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location2
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Onsen
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plane
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Train
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The class holds the dependencies for its rows; Item is an extension on LazyItemScope, so it can
 * only be called from inside a lazy list item.
 */
internal class SuggestionItem(
    private val navigator: DestinationsNavigator,
    private val viewModel: KeywordSearchViewModel,
    private val suggestions: List<SearchSuggestion>,
    private val groupSuggestions: List<SearchSuggestion>,
    private val focusManager: FocusManager
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // index must be a valid position in suggestions, otherwise the list access throws
        // IndexOutOfBoundsException.
        val suggestion = suggestions[index]

        // The leading icon is picked by a when expression with no else branch, so every
        // SearchSuggestion subtype must have its own branch there and a new subtype needs a new
        // icon mapping.
        TravelListItemSearchSuggestion(
            label = suggestion.suggestion,
            subLabel = suggestion.prefecture,
            modifier = Modifier.testTag(
                "keywordSearch{Suggestion}Item".replaceOne(suggestion.suggestion)
            ),
            // icon based on the suggestion type
            leadingIcon = IconResource.ImageVector(
                when (suggestion) {
                    is SearchSuggestion.Hotel -> Icons.Outlined.Hotel
                    is SearchSuggestion.Airport -> Icons.Outlined.Plane
                    is SearchSuggestion.Spot -> Icons.Outlined.Attractions2
                    is SearchSuggestion.Station -> Icons.Outlined.Train
                    is SearchSuggestion.Onsen -> Icons.Outlined.Onsen
                    is SearchSuggestion.Area -> Icons.Outlined.Location2
                }
            ),
            trailingIcon = null,
            // clear focus and let the view model handle the selected suggestion
            onClick = {
                focusManager.clearFocus()
                viewModel.onSuggestionClick(suggestion, navigator)
            },
            dividerStyle = if (suggestion == groupSuggestions.first()) {
                // The match uses equality with groupSuggestions.first(), which throws
                // NoSuchElementException if the group is empty; with group [A, B, C], A gets no
                // divider while B and C get one, and an item equal to A would also get none.
                TravelListItemDividerStyle.None
            } else {
                // Every other row in the group gets a top divider, built with the medium2 spacing
                // value as its argument.
                TravelListItemDividerStyle.Top(TravelTheme.spacing.medium2)
            },
            textStyle = TravelTheme.typography.bodyMedium,
            subTextStyle = TravelTheme.typography.labelMedium,
            leadingIconPaddingValues = PaddingValues(end = TravelTheme.spacing.small2),
            leadingIconSize = TravelTheme.iconSize.large1
        )
    }
}
