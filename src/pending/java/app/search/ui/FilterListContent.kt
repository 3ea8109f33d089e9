/*
 * Turns the filters into list items and renders them in a full-width column. Price ranges are
 * dropped, and each item is marked selected when it appears in selected. The list's enabled flag
 * is derived from expandedState and selectedId. content and selectedId pass straight through to
 * FilterItemList.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun FilterListContent(
    filters: ImmutableList<BaseFilter.Filter>,
    content: (Any?, Any?) -> Unit,
    selectedId: Int?,
    selected: ImmutableList<BaseFilter.Filter>,
    expandedState: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Price ranges are not listed; grouped filters keep only their generic children
        val items = filters.mapNotNull { filter ->
            when (filter) {
                is BaseFilter.Filter.Standalone.Generic -> GenericFilterItem(filter, selected.contains(filter))
                is BaseFilter.Filter.Standalone.PriceRange -> null
                is BaseFilter.Filter.WithFilters -> {
                    // Non-generic children of a group are silently dropped, so a group whose
                    // children are all non-generic gets an empty child list.
                    val children = filter.filters
                        .filterIsInstance<BaseFilter.Filter.Standalone.Generic>()
                        .map { GenericFilterItem(it, selected.contains(it)) }
                    FilterGroupItem(filter, children, selected.contains(filter))
                }
            }
        }
        // The enabled rule flips with the expanded state. When expanded, the list is enabled only
        // while nothing is selected, so selectedId null gives true. When collapsed, it is enabled
        // only once an id such as 5 is selected.
        val enabled = if (expandedState.value) selectedId == null else selectedId != null
        FilterItemList(items.toImmutableList(), content, Modifier.fillMaxWidth(), enabled, selectedId)
    }
}
