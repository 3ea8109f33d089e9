/*
 * Lazy-list item that places the custom chip filter bar between two small1 spacers, passing it the
 * selected and available filters, sort order, filter count and the four callbacks unchanged.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.review.filter.ChipFilterState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class FilterChipsItem(
    private val selectedFilters: ChipFilterState,
    private val availableFilters: ChipFilterState,
    private val sortOrder: SortOrderBasis,
    private val filterCount: Int,
    private val onFilterSelected: (Any) -> Unit,
    private val onSortSelected: (Any) -> Unit,
    private val onReset: () -> Unit,
    private val onApply: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Spacer(
            Modifier.height(TravelTheme.spacing.small1)
        )
        // Arguments go by position, so this order must match the parameter order of
        // CustomChipFilters; every selection, reset or apply goes straight to the stored
        // callbacks.
        CustomChipFilters(
            selectedFilters,
            availableFilters,
            sortOrder,
            filterCount,
            onFilterSelected,
            onSortSelected,
            onReset,
            onApply
        )
        Spacer(
            Modifier.height(TravelTheme.spacing.small1)
        )
    }
}
