/*
 * Draws the same kind of toggle button as ExpandToggleContent, but only when showButton is true.
 * It shows a spacer, then a ghost button whose label and chevron follow expanded.value. Unlike
 * ExpandToggleContent, the button carries a modifier built from the string filterSeeMoreButton,
 * and its action is a DeveloperOptionsClickAction built with 26 instead of 25. When showButton is
 * false, nothing is drawn, not even the spacer.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import app.ui.dispatch.DeveloperOptionsClickAction
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDownKt
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUpKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class SeeMoreButtonContent(
    val expanded: androidx.compose.runtime.l0_2<Boolean>,
    val showButton: Boolean,
) : Function3<D.I_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.I_2,
        composer: Composer,
        changed: Int,
    ) {
        // The body returns early when the masked flags are 16 and F() passes. For example, changed
        // 0x11 masks to 17, so the button path is always considered.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        // With showButton false, only the flag check above runs, and no further composer calls are
        // made.
        if (showButton) {
            val modifierCompanion = m0.p_2.d
            D.a1_2.Spacer(
                androidx.compose.foundation.layout.a_2.p(
                    modifierCompanion,
                    0.0f,
                    TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getMedium2_D9Ej5fM(),
                    0.0f,
                    0.0f,
                    13,
                ),
                composer,
                0,
            )
            // The composer is cast again here because the earlier cast exists only inside the flag
            // check.
            val composerImpl = composer as androidx.compose.runtime.t_2
            val strText: String
            if (!expanded.value) {
                composerImpl.c0(2056055834)
                strText = R0.g_2.stringResource(2131886318, composerImpl, 0)
                composerImpl.s(false)
            } else {
                composerImpl.c0(2056211826)
                strText = R0.g_2.stringResource(2131886315, composerImpl, 0)
                composerImpl.s(false)
            }
            // The chevron reads the same expanded.value as the label, so an up chevron always
            // pairs with resource 2131886315.
            val icon = if (expanded.value) {
                IconResource.ImageVector(ChevronUpKt.getChevronUp(Icons.Outlined.INSTANCE))
            } else {
                IconResource.ImageVector(ChevronDownKt.getChevronDown(Icons.Outlined.INSTANCE))
            }
            val modifier = androidx.compose.ui.platform.a_2.a(modifierCompanion, "filterSeeMoreButton")
            // Remembered toggle action for the expanded state
            composerImpl.c0(-1734781849)
            var toggle = composerImpl.P()
            // A new action is built only when the stored value is the n_2.a sentinel. Otherwise
            // the stored object is reused as the click action.
            if (toggle === androidx.compose.runtime.n_2.a) {
                toggle = DeveloperOptionsClickAction(expanded, 26)
                composerImpl.n0(toggle)
            }
            val onClick = toggle as Function0<*>
            composerImpl.s(false)
            ButtonKt.TravelGhostButton(
                strText,
                onClick,
                modifier,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                icon,
                composerImpl,
                432,
                IconResource.ImageVector.`$stable`,
                1016,
            )
        }
    }
}
