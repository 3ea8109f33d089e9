/*
 * Lays the filter chips out in a FlowRow. The row's modifier is built from m0.p_2.d with 1.0f, and
 * its arrangement uses the theme's small3 spacing. Its content is a FlowRowSlot holding the same
 * items, selection and callback, passed through rememberComposableLambda.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class FilterItemsFlowRow(
    val items: List<BaseFilter.Filter.Standalone.Generic>,
    val selected: qe.c_2<BaseFilter.Filter.Standalone.Generic>,
    val onSelect: Function2<BaseFilter.Filter.Standalone.Generic, Boolean, Unit>,
) : Function3<D.I_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.I_2,
        composer: Composer,
        changed: Int,
    ) {
        // The composer is cast only inside this check. When the masked flags differ from 16, the
        // row is drawn without the cast.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f)
        val arrangement = D.o_2.g(
            TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getSmall3_D9Ej5fM(),
        )
        D.f0_2.FlowRow(
            modifier,
            arrangement,
            null,
            null,
            0,
            0,
            i0.s_2.rememberComposableLambda(-992771382, true, FlowRowSlot(items, selected, onSelect), composer, 54),
            composer,
            1572870,
            60,
        )
    }
}
