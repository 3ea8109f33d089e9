/*
 * Lays out the filter chips in a full-width flow row with a gap above it, and hands the chips
 * themselves to a FilterChipRow built from the same six constructor values. Content is a
 * ColumnScope extension, so it can only be called inside a column.
 */
package app.search.filter

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class ExpandableFilterContent(
    private val filterItem: SelectableFilterChip,
    private val enabled: Boolean,
    private val items: List<SelectableFilterChip>,
    private val onItemSelected: (BaseFilter.Filter.Standalone) -> Unit,
    private val onAddClick: () -> Unit,
    private val showAddButton: MutableState<Boolean>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ColumnScope.Content() {
        // Chips wrap onto new lines when the width runs out. spacedBy with CenterHorizontally
        // keeps a small gap between chips and centres each line.
        FlowRow(
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium1)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.CenterHorizontally)
        ) {
            // A new FilterChipRow is built on each recomposition, and onItemSelected becomes its
            // onFilterSelected. with() brings the row into scope so that its FlowRowScope
            // extension Content runs inside this FlowRow.
            with(FilterChipRow(filterItem, enabled, items, onItemSelected, onAddClick, showAddButton)) {
                Content()
            }

        }
    }
}
