/*
 * Renders one lazy-list row per section index: a section with filters becomes a FilterGroup with
 * its title resolved through the current context, the shared selection set and the click callback,
 * while an empty section emits nothing.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.review.models.FilterSection
import app.review.models.FilterChipItem
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant

/**
 * Lazy list item that shows the filter group of the section at the given index.
 */
internal class FilterListItemContent(
    private val sections: List<FilterSection>,
    private val selectedFilters: ImmutableSet<FilterChipItem>,
    private val onItemClick: (FilterChipItem) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within sections, or the list lookup throws.
        val section = sections[index]
        // Sections without filters are not shown
        if (section.filters.isNotEmpty()) {
            // Converted to the immutable list type that FilterGroup takes.
            val chipFilter = section.filters.toImmutableList()

            FilterGroup(
                section.title.toStringConstant(LocalContext.current),
                chipFilter,
                selectedFilters,
                onItemClick
            )
        }
    }
}
