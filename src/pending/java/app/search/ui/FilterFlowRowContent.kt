/*
 * Renders filter rows inside a FlowRow, showing grouped filters as sub-filter rows and standalone
 * filters as chips. When limited is true, only items whose position is below maxVisible are drawn,
 * and a null maxVisible then hides every item. Clicks from either kind go to the same onItemClick
 * callback.
 */
package app.search.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.state.ChipFilterState
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class FilterFlowRowContent(
    private val items: ChipFilterState<FilterRowItem>,
    private val limited: Boolean,
    private val maxVisible: Int?,
    private val onItemClick: (BaseFilter, Boolean) -> Unit,
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        // The index counts every item, visible or not, so with limited true and maxVisible 3 only
        // items 0, 1 and 2 can render.
        for ((idx, item) in items.withIndex()) {
            when (item) {
                is SelectableFilterGroup -> {
                    if (limited.not() || maxVisible != null && maxVisible > idx) {
                        // The test tag substitutes the filter name into the template, and the
                        // final flag is false only for the first item.
                        SubFilterRowSimple(
                            item,
                            onItemClick,
                            Modifier.testTag(replaceOne("subFilter{Name}Text", item.baseFilter.name)),
                            idx != 0,
                        )
                        // The check uses the last index of the whole list, not the last visible
                        // item, so when limited hides later items, the last shown group still gets
                        // a divider below it.
                        if (idx != items.lastIndex) {
                            TravelDivider(
                                a_2.n(
                                    Modifier,
                                    0f,
                                    TravelTheme.spacing.medium1.value,
                                    1,
                                )
                            )
                        }
                    }
                }

                is StandaloneFilterItem -> {
                    // Same visibility rule as for groups, so standalone chips and groups share one
                    // count toward maxVisible.
                    if (limited.not() || (maxVisible != null && maxVisible > idx)) {
                        FilterChipSimple(
                            filter = item.baseFilter,
                            selected = item.selected,
                            onToggle = onItemClick,
                            modifier = Modifier.testTag(
                                replaceOne(
                                    "filter{Name}Text",
                                    item.baseFilter.name
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
