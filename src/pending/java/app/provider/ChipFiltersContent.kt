/*
 * Draws one of three chip filter rows, and every variant gets the same filter state, selected sort
 * order, click callbacks and modifier.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.preview.YadoNewsChipFilters
import app.review.ui2.OldCustomChipFilters
import chips.ChipFilterState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import m0.s_2

class ChipFiltersContent(
    private val filters: ChipFilterState,
    private val selectedSortOrder: SortOrderBasis,
    private val onFilterChipClick: (Any?) -> Unit,
    private val onFiltersClick: () -> Unit,
    private val onOrderingClick: () -> Unit,
    private val modifier: s_2,
    private val kind: Int
) {
    // kind selects which chip filter row is drawn
    @Composable
    operator fun invoke() {
        // Kind 0 gives ChipFilters and 1 gives YadoNewsChipFilters; any other value, such as 2 or
        // -1, falls through to OldCustomChipFilters.
        when (this.kind) {
            0 -> ChipFilters(this.filters, this.selectedSortOrder, this.onFilterChipClick, this.onFiltersClick, this.onOrderingClick, this.modifier)
            1 -> YadoNewsChipFilters(this.filters, this.selectedSortOrder, this.onFilterChipClick, this.onFiltersClick, this.onOrderingClick, this.modifier)
            else -> OldCustomChipFilters(this.filters, this.selectedSortOrder, this.onFilterChipClick, this.onFiltersClick, this.onOrderingClick, this.modifier)
        }
    }
}
