/*
 * Draws a spacer and then a ghost button tied to the shared expanded flag. The label and the
 * chevron both follow expanded.value: resource 2131886318 with a down chevron while collapsed, and
 * 2131886315 with an up chevron while expanded. The click action is a DeveloperOptionsClickAction
 * built with 25 from the state holder itself rather than its value. That way a stored action still
 * reaches the current flag.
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

class ExpandToggleContent(
    val expanded: androidx.compose.runtime.l0_2<Boolean>,
) : Function3<D.I_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.I_2,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.t_2
        // This is the same early return as the other group bodies: nothing is drawn when changed
        // and 0x51 is 16 and F() passes.
        if ((changed and 0x51) == 16 && composerImpl.F()) {
            composerImpl.V()
            return
        }
        D.a1_2.Spacer(
            androidx.compose.foundation.layout.a_2.p(
                m0.p_2.d,
                0.0f,
                TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getMedium2_D9Ej5fM(),
                0.0f,
                0.0f,
                13,
            ),
            composer,
            0,
        )
        val strText: String
        // Each label branch has its own c0 key and is closed by its own s(false), so a change to
        // one branch must keep that pair intact.
        if (!expanded.value) {
            composerImpl.c0(-230809329)
            strText = R0.g_2.stringResource(2131886318, composerImpl, 0)
            composerImpl.s(false)
        } else {
            composerImpl.c0(-230668961)
            strText = R0.g_2.stringResource(2131886315, composerImpl, 0)
            composerImpl.s(false)
        }
        // Remembered toggle action for the expanded state
        composerImpl.c0(1378036066)
        var toggle = composerImpl.P()
        // A new action is built only when the stored value is the n_2.a sentinel. Otherwise the
        // stored object is cast to Function0 and used as it is.
        if (toggle === androidx.compose.runtime.n_2.a) {
            toggle = DeveloperOptionsClickAction(expanded, 25)
            composerImpl.n0(toggle)
        }
        val onClick = toggle as Function0<*>
        composerImpl.s(false)
        ButtonKt.TravelGhostButton(
            strText,
            onClick,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            if (expanded.value) {
                IconResource.ImageVector(ChevronUpKt.getChevronUp(Icons.Outlined.INSTANCE))
            } else {
                IconResource.ImageVector(ChevronDownKt.getChevronDown(Icons.Outlined.INSTANCE))
            },
            composerImpl,
            48,
            IconResource.ImageVector.`$stable`,
            1020,
        )
    }
}
