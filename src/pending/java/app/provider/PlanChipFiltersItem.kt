/*
 * Wraps the plan list's chip filter row so a lazy list can show it as one item. Content draws
 * ChipFilters inside the given LazyItemScope and passes the stored chips, sort order and both
 * callbacks straight through. A new FilterPageActionImp is built from filterState on each
 * composition, with showClear passed as its showClearAll flag.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Chip filters item of the plan detail list.
 */
class PlanChipFiltersItem(
    private val chipItems: ImmutableList<ChipFilterState>,
    private val sortOrder: SortOrderBasis,
    private val onFilterSelected: (SearchNavigation) -> Unit,
    private val onClearFilters: () -> Unit,
    private val filterState: SearchNavigation,
    private val showClear: Boolean,
) {
    /**
     * Must be called from a lazy list item block, since it needs that item's LazyItemScope as its
     * receiver.
     */
    @Composable
    fun Content(scope: LazyItemScope) =
        with(scope) {
            ChipFilters(
                chipFilterState = chipItems.toImmutableList(),
                sortOrder = sortOrder,
                filterActions = FilterPageActionImp(state = filterState, showClearAll = showClear),
                modifier =
                    Modifier
                        .padding(
                            start = TravelTheme.spacing.medium2,
                            top = TravelTheme.spacing.medium1,
                        ).testTag("planDetailChipFilters"),
                onFilterSelected = onFilterSelected,
                onClearFilters = onClearFilters,
            )
        }
}
