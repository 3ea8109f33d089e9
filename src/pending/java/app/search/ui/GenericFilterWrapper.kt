/*
 * Wraps a generic standalone filter with its selection flag for display as a FilterItem. Equality
 * and hash code use both fields, so the same filter with a different selection counts as a
 * different item.
 */
package app.search.ui

import jp.co.valvilio.travel.andro.search.data.BaseFilter

class GenericFilterWrapper(
    val baseFilter: BaseFilter.Filter.Standalone.Generic,
    val selected: Boolean,
) : FilterItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericFilterWrapper) return false
        if (baseFilter != other.baseFilter) return false
        return selected == other.selected
    }

    override fun hashCode() =
        31 * baseFilter.hashCode() +   selected.hashCode()

    override fun toString() =
        "Generic(baseFilter=$baseFilter, selected=$selected)"
}
