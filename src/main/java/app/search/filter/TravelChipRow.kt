/*
 * Draws two TravelChip elements in a FlowRow, each labelled from its filter's chipLabel resolved
 * against the current Context, test-tagged, and shown as selected according to its filter. Each
 * click handler is a FilterSelectionAction built from the shared onClick, that chip's filter and a
 * fixed number.
 */
package app.search.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip

internal class TravelChipRow(
    private val filter1: SelectableFilterChip,
    private val testTag1: String,
    private val filter2: SelectableFilterChip,
    private val testTag2: String,
    private val onClick: (BaseFilter.Filter.Standalone) -> Unit
) {
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.Content() {
        val label1 = filter1.chipLabel.toStringConstant(LocalContext.current)
        val modifier1 = Modifier.testTag(testTag1)
        TravelChip(label1, FilterSelectionAction(onClick, filter1, 2), modifier1, filter1.selected, false)
        val label2 = filter2.chipLabel.toStringConstant(LocalContext.current)
        val modifier2 = Modifier.testTag(testTag2)
        // The second chip repeats the first chip's steps with filter2 and testTag2, passing 3
        // where the first passes 2.
        TravelChip(label2, FilterSelectionAction(onClick, filter2, 3), modifier2, filter2.selected, false)
    }
}
