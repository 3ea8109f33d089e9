/*
 * Draws one recent-search suggestion row, picked by index from areas, with a history icon, no
 * trailing icon and an empty second text. The row whose area equals the first entry of
 * selectedAreas gets no divider, and every other row gets a top divider. The click action is a
 * CancelledBookingStatus built from the area and the three callbacks.
 */
package app.destination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.motion.ChipFilterState
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemSearchSuggestion
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SearchHistory
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType

class RecentSearchItems(
    private val areas: List<Area>,
    private val selectedAreas: ChipFilterState,
    private val onHistoryClick: () -> Unit,
    private val onSuggestionClick: (SearchType, AreaType) -> Unit,
    private val onDeleteClick: (Area, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be valid for areas, or the lookup throws.
        areas[index].also { area ->
            with(scope) {
                TravelListItemSearchSuggestion(
                    text = area.name,
                    "",
                    modifier = Modifier.testTag(replaceOne("destinationRecentSearchItemButton{content}", area.name)),
                    iconResource = IconResource.ImageVector(Icons.Outlined.SearchHistory),
                    trailingIconResource = null,
                    dividerStyle =
                        if (area == selectedAreas.first()) {
                            // The check uses equality with selectedAreas.first(), so every row
                            // whose area equals that entry loses its divider, not just one.
                            TravelListItemDividerStyle.None
                        } else {
                            // The top divider is sized with the theme's medium2 spacing.
                            TravelListItemDividerStyle.Top(TravelTheme.spacing.medium2)
                        },
                    onClick = CancelledBookingStatus(area, onHistoryClick, onSuggestionClick, onDeleteClick),
                )
            }
        }
    }
}
