/*
 * Replays a call to one of four filter composables, chosen by kind, using the arguments and flags
 * captured at construction. The changed argument passed to invoke is not used.
 */
package app.review.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import provider.data.BaseFilter2
import provider.data.ReviewFilterGroup

internal class FilterSheetLambda(
    private val allFilters: ImmutableList<ReviewFilterGroup>,
    private val selectedFilters: ImmutableSet<BaseFilter2>,
    private val onChipClick: Function1<BaseFilter2, Unit>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit before updateChangedFlags is the pattern Compose follows when it
        // restarts a composable; the stored defaultFlags are passed on unchanged.
        val flags = updateChangedFlags(changedFlags or 1)
        // For example, kind 2 calls renderFilterList, while kind 7, or any value other than 0 to
        // 2, falls through to renderFilterRow.
        when (kind) {
            0 -> CustomFilterList(allFilters, selectedFilters, onChipClick, modifier, composer, flags, defaultFlags)
            1 -> customFilterRowEntry(allFilters, selectedFilters, onChipClick, modifier, composer, flags, defaultFlags)
            2 -> renderFilterList(allFilters, selectedFilters, onChipClick, modifier, composer, flags, defaultFlags)
            else -> renderFilterRow(allFilters, selectedFilters, onChipClick, modifier, composer, flags, defaultFlags)
        }
    }
}
