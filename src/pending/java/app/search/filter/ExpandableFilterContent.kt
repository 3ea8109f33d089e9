package app.search.filter

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.l0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class ExpandableFilterContent(
    private val filterItem: ChipItem,
    private val enabled: Boolean,
    private val items: List<ChipItem>,
    private val onItemSelected: (ChipItem) -> Unit,
    private val onAddClick: () -> Unit,
    private val showAddButton: l0_2<Boolean>,
) {
    @Composable
    fun D.I_2.Content() {
        FlowRow(
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium1)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.CenterHorizontally)
        ) {
            // A new FilterChipRow is built on each composition. with() brings it into scope so its
            // FlowRowScope.Content runs inside this FlowRow.
            with(FilterChipRow(filterItem, enabled, items, onItemSelected, onAddClick, showAddButton)) {
                Content()
            }

        }
    }
}
