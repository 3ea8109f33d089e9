/*
 * Adds one lazy-list item for each entry of allFilters. Items render as ChipFilterItem when kind
 * is 0 and as ChipFilterListItem otherwise. Because the class is a (LazyListScope) -> Unit, an
 * instance can be passed directly as list content.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import filter.BaseFilter
import qe.c_2
import qe.e_2

class FilterChipsListContent(
    private val allFilters: c_2<BaseFilter>,
    private val selectedFilters: e_2<BaseFilter>,
    private val onChipClick: (BaseFilter) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        when (kind) {
            0 -> {
                // No key is given, so items are keyed by their position. Each click lambda
                // captures its own chip and forwards it to onChipClick.
                it.items(items = allFilters, itemContent = { chip ->
                    ChipFilterItem(
                        selectedFilters = selectedFilters,
                        filter = chip,
                        onChipClick = {
                            onChipClick(chip)
                        },
                    )
                },)
            }
            else -> {
                // This uses the same wiring as kind 0 and differs only in the composable used for
                // each chip.
                it.items(items = allFilters, itemContent = { chip ->
                    ChipFilterListItem(
                        selectedFilters = selectedFilters,
                        filter = chip,
                        onChipClick = {
                            onChipClick(chip)
                        },
                    )
                },)
            }
        }
    }
}
