/*
 * Shows the provider-detail chip filter row inside a lazy list item. The sort order it shows
 * belongs to the selected tab: roomBasis when the ROOM tab is selected and planBasis otherwise.
 * Chip changes, filter taps and clearing are all passed back to the caller.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.provider.ProviderListComposables.ChipFilters
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun LazyItemScope.RoomPlanChipFilters(
    chipOptions: ChipFilterState,
    selectedTab: RoomPlanTab,
    roomBasis: SortOrderBasis,
    planBasis: SortOrderBasis,
    onBasisSelected: (BaseFilter.Filter.Standalone) -> Unit,
    onTabSelected: (RoomPlanTab) -> Unit,
    onClear: () -> Unit,
) {
    ChipFilters(
        chipFilterState = chipOptions.toImmutableList(),
        sortOrder = if (selectedTab == RoomPlanTab.ROOM) roomBasis else planBasis,
        onChange = onBasisSelected,
        onFilterClick = { onTabSelected(selectedTab) },
        onClear = onClear,
        modifier =
            Modifier
                .padding(start = TravelTheme.spacing.medium2)
                .testTag("providerDetailRoomPlanChipFilters"),
    )
}
