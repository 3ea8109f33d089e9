/*
 * Binds a filter to a chip callback as a no-argument function. Invoking it calls onChipClick with
 * that filter for every kind value.
 */
package app.review.ui2

import filter.BaseFilter
import kotlin.jvm.functions.Function0

class ChipClickAction(private val onChipClick: (BaseFilter) -> Unit, private val filter: BaseFilter, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onChipClick(filter)
            else -> onChipClick(filter)
        }
    }
}
