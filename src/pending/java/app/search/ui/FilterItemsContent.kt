/*
 * Emits one FilterChipSimple per item, in list order. A chip is marked selected when the selected
 * collection contains its item, and every chip gets the same onSelect and the m0.p_2.d modifier.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class FlowRowSlot(
    val items: List<BaseFilter.Filter.Standalone.Generic>,
    val selected: qe.c_2<BaseFilter.Filter.Standalone.Generic>,
    val onSelect: Function2<BaseFilter.Filter.Standalone.Generic, Boolean, Unit>,
) : Function3<D.q0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.q0_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        for (item in items) {
            // An item listed twice gets two chips that share one selected state.
            val contains = selected.contains(item)
            FilterChipSimple(item, contains, onSelect, m0.p_2.d, composer, 3080)
        }
    }
}
