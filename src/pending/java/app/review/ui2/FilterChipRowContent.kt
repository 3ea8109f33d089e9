/*
 * Fills a flow row with one chip per filter, in list order. A chip is marked selected when its
 * filter is in the selected set, and every chip sends its clicks to the same callback.
 */
package app.review.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import provider.data.BaseFilter2

private class FilterChipRowContent(
    private val filters: ImmutableList<BaseFilter2>,
    private val selected: ImmutableSet<BaseFilter2>,
    private val onChipClick: (BaseFilter2) -> Unit,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        for (filter in filters) {
            // Membership uses BaseFilter2 equality, so a chip counts as selected if any equal
            // filter is in the set, even a different instance.
            val isSelected = selected.contains(filter)
            customFilterChipDefault(filter, isSelected, onChipClick, Modifier)
        }
    }
}
