package app.search.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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
    private val onClick: (Any?) -> Any?
) : Function3<FlowRowScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {
        // Skip this group when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Labels are resolved against the current Context on every recomposition.
        val string = selectedFilterItem.chipLabel.toStringConstant(composer.consume(LocalContext))
        val labelModifier2 = Modifier.testTag(planListTabFilter)
        // Both chips share onClick; only the last FilterSelectionAction argument differs, 2 here
        // and 3 for the second chip.
        TravelChip(string, FilterSelectionAction(onClick, selectedFilterItem, 2), labelModifier2, selectedFilterItem.selected, false, null, null, null, null, null, composer, 0, 1008)
        val chip1Label = selectedFilterItems.chipLabel.toStringConstant(composer.consume(LocalContext))
        val tag2 = Modifier.testTag(searchTabFilter)
        TravelChip(chip1Label, FilterSelectionAction(onClick, selectedFilterItems, 3), tag2, selectedFilterItems.selected, false, null, null, null, null, null, composer, 0, 1008)
    }
}
