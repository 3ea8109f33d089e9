/*
 * Draws one chip per generic filter in a FlowRow, marking a chip selected when the current
 * selection holds a generic filter with the same name. Toggles go straight to onFilterSelect.
 */
package app.search.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.state.ChipFilterState
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class GenericFilterFlowRowContent(
    private val genericFilters: ArrayList<BaseFilter.Filter.Standalone.Generic>,
    private val selectedFilters: ChipFilterState<BaseFilter>,
    private val onFilterSelect: (BaseFilter, Boolean) -> Unit,
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        for (filter in genericFilters) {
            // Matching is by name only, so a selected filter with an equal name counts even if its
            // other fields differ. The whole selection is scanned again for each chip, and an
            // empty selection leaves every chip unselected.
            val selected = selectedFilters
                .filterIsInstance<BaseFilter.Filter.Standalone.Generic>()
                .any { it.name == filter.name }

            FilterChipSimple(
                filter = filter,
                selected = selected,
                onToggle = onFilterSelect,
                modifier = Modifier.testTag(
                    replaceOne("filter{Name}Text", filter.name)
                )
            )
        }
    }
}
