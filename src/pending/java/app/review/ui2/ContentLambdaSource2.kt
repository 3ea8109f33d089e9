/*
 * Emits one ReviewFilterChip per entry in filters, passing whether selected contains it and the
 * shared onToggle. The untyped invoke casts its three arguments and delegates to the typed one.
 */
package app.review.ui2

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.review.models.ReviewFilter
import immutable.ChipFilterState
import immutable.ItemSet
import uicore.RowItemsScope

// Flow row content: one chip per filter, marked when it is in the selected set.
class ContentLambdaSource2(val filters: ChipFilterState, val selected: ItemSet, val onToggle: Function1<*, *>) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowItemsScope, composer as o_2, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowItemsScope, composer: o_2, changed: Int) {
        // With changed = 16, 16 and 0x51 is 16, so chips are skipped only when impl.F() also
        // returns true, after calling impl.V(). Any other masked value always emits them.
        if ((changed and 0x51) == 16) {
            val impl = composer as t_2
            if (impl.F()) {
                impl.V()
                return
            }
        }
        for (filter in filters as Iterable<ReviewFilter>) {
            ReviewFilterComponents.ReviewFilterChip(filter, selected.contains(filter), onToggle, composer)
        }
    }
}
