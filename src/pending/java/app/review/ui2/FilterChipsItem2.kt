/*
 * Turns a chip-filter row into a lazy-list item. invoke draws OldCustomChipFilters from the stored
 * filters, sort order and callbacks, indented at the start by the theme's medium2 spacing.
 */
package app.review.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.provider.ProviderDetailLambda
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function3
import model.BookmarkList
import model.ChipFilterState

/**
 * Keeps every input as a constructor property, so the item content can be handed to a lazy list as
 * a plain three-argument function.
 */
class FilterChipsItem2(
    val filters: ChipFilterState,
    val sortOrder: SortOrderBasis,
    val onFilterChange: (FilterActionType) -> Unit,
    val onSelect: (FilterActionType) -> Unit,
    val chipState: BookmarkList,
    val onClear: () -> Unit
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    /**
     * The item scope is ignored. onFilterChange and onClear go through unchanged, while onSelect
     * is swapped for a ProviderDetailLambda of kind 22 built from onSelect and chipState.
     */
    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        OldCustomChipFilters(
            filters = filters,
            sortOrder = sortOrder,
            onFilterChange = onFilterChange,
            // Cached per selection callback and chip state
            onSelect = remember(onSelect, chipState) { ProviderDetailLambda(22, onSelect, chipState) },
            onClear = onClear,
            modifier = Modifier.padding(start = TravelTheme.spacing.medium2)
        )
    }
}
