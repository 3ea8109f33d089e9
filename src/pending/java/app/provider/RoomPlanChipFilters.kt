package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.android.gms.internal.measurement.g2_2
import filters.ChipOptions
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun LazyItemScope.RoomPlanChipFilters(
    chipOptions: ChipOptions,
    selectedTab: RoomPlanTab,
    roomBasis: SortOrderBasis,
    planBasis: SortOrderBasis,
    onBasisSelected: (SortOrderBasis) -> Unit,
    onTabSelected: (RoomPlanTab) -> Unit,
    onClear: () -> Unit,
) {
    ChipFilters(
        chipOptions = g2_2.c0(chipOptions),
        selectedBasis = if (selectedTab == RoomPlanTab.ROOM) roomBasis else planBasis,
        onBasisSelected = onBasisSelected,
        onPeopleChipClick = { onTabSelected(selectedTab) },
        onClear = onClear,
        modifier =
            Modifier
                .padding(start = TravelTheme.spacing.medium2)
                .testTag("providerDetailRoomPlanChipFilters"),
    )
}
