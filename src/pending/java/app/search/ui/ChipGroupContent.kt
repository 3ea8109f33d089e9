/*
 * Draws one filter group as chips: an optional divider, then a chip for the group, then one chip
 * per sub-filter. The group chip's selected state comes from the group and its sub-filters, and
 * that same value forces every sub chip to show as selected. The onToggle callback is shared by
 * the group chip, through a ClickHandler, and by each sub chip.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import app.search.filter.ClickHandler
import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt
import jp.co.valvilio.travel.andro.design.foundation.component.ChipKt
import jp.co.valvilio.travel.andro.design.foundation.component.DividerKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.BaseFilter

class ChipGroupContent(
    val showDivider: Boolean,
    val group: SelectableFilterGroup,
    val onToggle: Function2<BaseFilter.Filter.Standalone.Generic, Boolean, Unit>,
) : Function3<D.q0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.q0_2,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.t_2
        // Returns before drawing anything when the masked flags equal 16 and F() passes. For
        // example, changed 0x10 gives 0x10 and 0x51 = 16, while 0x11 gives 17 and goes on to draw.
        if ((changed and 0x51) == 16 && composerImpl.F()) {
            composerImpl.V()
            return
        }
        composerImpl.c0(-2119564375)
        val modifierCompanion = m0.p_2.d
        if (showDivider) {
            DividerKt.TravelDivider(
                androidx.compose.foundation.layout.a_2.n(
                    modifierCompanion,
                    0.0f,
                    TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.`$stable`).getMedium1_D9Ej5fM(),
                    1,
                ),
                null,
                composerImpl,
                0,
                2,
            )
        }
        composerImpl.s(false)
        // With an empty subFilters list, the group chip shows as selected only when the group
        // itself is selected.
        val subFilters = group.subFilters
        // The group chip is selected when the group itself or every sub-filter is selected
        val allSelected = group.selected || (subFilters.isNotEmpty() && subFilters.all { it.selected })
        ChipKt.TravelChip_gMokZ80(
            group.baseFilter.name,
            ClickHandler(onToggle, group, allSelected, 3),
            null,
            allSelected,
            false,
            null,
            null,
            null,
            null,
            null,
            composerImpl,
            0,
            1012,
        )
        for (wrapper in subFilters) {
            val filter = wrapper.baseFilter
            // Example: with allSelected true, a sub-filter whose own flag is false still shows as
            // selected; with allSelected false, each chip shows its own flag.
            val selected = wrapper.selected || allSelected
            val modifier = androidx.compose.ui.platform.a_2.a(
                modifierCompanion,
                KotlinExtensionKt.replaceOne("filter{Name}Text", filter.name),
            )
            FilterChipSimple(filter, selected, onToggle, modifier, composerImpl, 8)
        }
    }
}
