package app.search.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip

/**
 * Draws two chips in a flow row; each takes its label, selection and test tag from its own filter
 * item and tab string.
 */
internal class TravelChipRow(
    private val selectedFilterItem: SelectableFilterChip,
    private val planListTabFilter: String,
    private val selectedFilterItems: SelectableFilterChip,
    private val searchTabFilter: String,
    private val onClick: (BaseFilter.Filter.Standalone) -> Unit
) {
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.Content() {
        // Labels are resolved against the current Context on every recomposition.
        val string = selectedFilterItem.chipLabel.toStringConstant(LocalContext.current)
        val labelModifier2 = Modifier.testTag(planListTabFilter)
        // Both chips share onClick; only the last FilterSelectionAction argument differs, 2 here
        // and 3 for the second chip.
        TravelChip(string, FilterSelectionAction(onClick, selectedFilterItem, 2), labelModifier2, selectedFilterItem.selected, false)
        val chip1Label = selectedFilterItems.chipLabel.toStringConstant(LocalContext.current)
        val tag2 = Modifier.testTag(searchTabFilter)
        TravelChip(chip1Label, FilterSelectionAction(onClick, selectedFilterItems, 3), tag2, selectedFilterItems.selected, false)
    }
}
