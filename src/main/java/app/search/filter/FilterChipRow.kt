/*
 * Emits the chips of one filter row in order: the price range chip taken from filterItem, then one
 * chip per generic filter in items, then an add button if asked for. When two adjacent generic
 * filters form one of the listed pairs, they go together through SameLineChipFiltersFlowRow so
 * they stay on one line. Each chip click hands its standalone filter to onFilterSelected.
 * showAddButton is read through its value, so changing it shows or hides the button on
 * recomposition.
 */
package app.search.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.search.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.getFormattedText

internal class FilterChipRow(
    private val filterItem: SelectableFilterChip,
    private val enabled: Boolean,
    private val items: List<SelectableFilterChip>,
    private val onFilterSelected: (BaseFilter.Filter.Standalone) -> Unit,
    private val onAddClick: () -> Unit,
    private val showAddButton: MutableState<Boolean>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.Content() {

        val context = LocalContext.current
        // filterItem must hold a PriceRange filter, or the cast throws. Its label comes from
        // getFormattedText with the current context, and only this chip receives the enabled flag.
        TravelChip(
            (filterItem.baseFilter as BaseFilter.Filter.Standalone.PriceRange).getFormattedText(context),
            { onFilterSelected(filterItem.baseFilter) },
            Modifier.testTag("homeFilterChipItemPriceRange"),
            filterItem.selected,
            enabled
        )

        // A manual index loop is used because a matched pair uses up two items at once. Example:
        // with items [A, B, C], where A.isBreakfast() and B.isDinner() are true, A and B are shown
        // together at i = 0, i jumps to 2, and C is shown alone as the last item.
        var i = 0
        while (i < items.size) {
            val item = items[i]
            // Every item except the last may pair with the one after it. The last item is handled
            // below and ends the loop.
            if (i != items.size - 1){
                val nextItem = items[i + 1]
                when (val baseFilter = item.baseFilter) {
                    is BaseFilter.Filter.Standalone.Generic -> {
                        // Matching pairs of adjacent filters are shown together on one line.
                        val isBreakpast = baseFilter.isBreakfast() && (nextItem.baseFilter as BaseFilter.Filter.Standalone.Generic).isDinner()
                        // Each pair also matches in the reverse order, so the order of the two
                        // items in the list does not matter.
                        val isDinner = baseFilter.isDinner() && (nextItem.baseFilter as BaseFilter.Filter.Standalone.Generic).isBreakfast()
                        val isKitsuen = baseFilter.isKitsuen() && (nextItem.baseFilter as BaseFilter.Filter.Standalone.Generic).isKinen()
                        val isKinen = baseFilter.isKinen() && (nextItem.baseFilter as BaseFilter.Filter.Standalone.Generic).isKitsuen()
                        if (isBreakpast || isDinner || isKitsuen || isKinen) {
                            SameLineChipFiltersFlowRow(item, nextItem, { onFilterSelected(it) }, "homeFilterChipItem${baseFilter.name}", "homeFilterChipItem${(nextItem.baseFilter as BaseFilter.Filter.Standalone.Generic).name}")
                            i += 2
                            continue
                        }
                        // A generic item that forms no pair gets its own chip, test-tagged with
                        // its filter name.
                        TravelChip(
                            item.chipLabel.toStringConstant(context),
                            { onFilterSelected(item.baseFilter) },
                            Modifier.testTag("homeFilterChipItem${baseFilter.name}"),
                            item.selected
                        )
                    }
                    is BaseFilter.Filter.Standalone.PriceRange -> {}
                }
                // Advances by one when no pair was emitted, including for PriceRange items, which
                // produce no chip.
                i++
                continue
            }
            // Reached only for the last item. When items is empty the while condition fails at
            // once and this is never reached.
            when (val baseFilter = item.baseFilter) {
                is BaseFilter.Filter.Standalone.Generic -> {
                    TravelChip(
                        items[i].chipLabel.toStringConstant(context),
                        { onFilterSelected(items[i].baseFilter) },
                        Modifier.testTag("homeFilterChipItem${baseFilter.name}"),
                        items[i].selected
                    )
                }
                is BaseFilter.Filter.Standalone.PriceRange -> {}
            }
            // The last item has nothing after it to pair with, so the loop stops here.
            break
        }

        // The add button always comes after every chip, and it is shown only while the state holds
        // true.
        if (showAddButton.value) {
            TravelOutlinedButton(
                stringResource(R.string.filterButton),
                onAddClick,
                Modifier.testTag("homeFilterAddButton"),
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Plus)
            )
        }
    }
}
