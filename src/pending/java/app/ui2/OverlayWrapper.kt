/*
 * Stores the arguments of one overlay call and replays it with the composer invoke receives, with
 * kind choosing which overlay composable runs. The Suppress allows the call to the runtime's
 * internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class OverlayWrapper(
    val dismissable: Boolean,
    val onDismissRequest: () -> Unit,
    val content: Function2<Composer, Int, Unit>,
    val modifier: m0.s_2,
    val onShown: () -> Unit,
    val onHidden: () -> Unit,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // kind 0 picks AdaptiveOverlay. Any other value, such as 1 or -1, picks FullScreenOverlay
        // with the same arguments. Both branches force bit 0x1 in changed and ignore the incoming
        // int.
        when (kind) {
            0 -> AdaptiveOverlay(
                dismissable,
                onDismissRequest,
                content,
                modifier,
                onShown,
                onHidden,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )

            else -> FullScreenOverlay(
                dismissable,
                onDismissRequest,
                content,
                modifier,
                onShown,
                onHidden,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
