/*
 * Lazy list item content that picks the filter group at the given index and renders it by its
 * kind. Groups that hold filters go to FilterGroupSimple and groups that hold subgroups go to
 * GroupListSimple, each with the state derived from key.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.state.ChipFilterState
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class FilterGroupListContent(
    private val groups: List<BaseFilter.FilterGroup>,
    private val key: ChipFilterState<BaseFilter>,
    private val itemContent: (BaseFilter.Filter.Standalone, Boolean) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside the groups list throws IndexOutOfBoundsException; the caller's item
        // count must match groups.size.
        val group = groups[index]
        val state = g2_2.c0(key)
        when (group) {
            is BaseFilter.FilterGroup.WithFilters -> {
                FilterGroupSimple(group, state, itemContent)
            }

            is BaseFilter.FilterGroup.WithGroups -> {
                GroupListSimple(group, state, itemContent)
            }
        }
    }
}
