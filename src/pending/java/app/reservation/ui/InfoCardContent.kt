/*
 * Runs one of two card composables with the captured arguments, chosen by mode.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import kotlin.Unit

class InfoCardContent(
    val title: String,
    val value: String,
    val modifier: m0.s_2,
    val showBadge: Boolean,
    val showDivider: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        when (mode) {
            // Mode 0 sets the low bit of changedFlags before passing it through b_2.h, so 6
            // becomes 7; other modes pass both flag words unchanged to rerunAbstractCardItem.
            0 -> ItemInfoCard(title, value, modifier, showBadge, showDivider, onClick, `$composer`, androidx.compose.runtime.b_2.h(changedFlags or 1), changedFlags2)
            else -> rerunAbstractCardItem(title, value, modifier, showBadge, showDivider, onClick, `$composer`, changedFlags, changedFlags2)
        }
    }
}
