/*
 * Holds one filter that has sub-filters, its wrapped sub-filters and its own selected flag as a
 * FilterListItem, with equality by value.
 */
package app.search.ui

import app.text.TextBuilders
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class SelectableFilterGroup(
    val baseFilter: BaseFilter.Filter.WithFilters,
    val subFilters: List<GenericFilterWrapper>,
    val selected: Boolean,
) : FilterListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectableFilterGroup) {
            return false
        }
        if (baseFilter != other.baseFilter) {
            return false
        }
        if (subFilters != other.subFilters) {
            return false
        }
        return selected == other.selected
    }

    override fun hashCode(): Int {
        // hashCode uses the same three fields that equals compares, so objects that are equal by
        // equals never hash from different data.
        val partial = kotlin.collections.unsigned.a_2.d(baseFilter.hashCode() * 31, 31, subFilters)
        return selected.hashCode() + partial
    }

    /**
     * The output starts with WithFilters( rather than the class name, then lists baseFilter,
     * subFilters and selected.
     */
    override fun toString(): String =
        TextBuilders.appendBoolean(
            StringBuilder("WithFilters(baseFilter=").append(baseFilter).append(", subFilters=").append(subFilters)
                .append(", selected="),
            selected,
            ")",
        )
}
