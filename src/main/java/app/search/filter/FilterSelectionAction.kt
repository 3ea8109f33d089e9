/*
 * Passes the chip's base filter to the stored action when invoked; every kind value, listed or
 * not, makes that same call.
 */
package app.search.filter

class FilterSelectionAction(
    val action: (jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone) -> Unit,
    val filter: SelectableFilterChip,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> action(filter.baseFilter)
        1 -> action(filter.baseFilter)
        2 -> action(filter.baseFilter)
        else -> action(filter.baseFilter)
    }
}
