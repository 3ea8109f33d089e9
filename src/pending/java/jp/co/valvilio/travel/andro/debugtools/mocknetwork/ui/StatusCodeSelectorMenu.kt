/*
 * Fills a dropdown with one item for each entry in COMMON_STATUS_CODE, in the list's order. Each
 * item's label shows that code's description. Clicking an item reports the code through
 * onStatusCodeChanged and then closes the menu by setting the shared expanded state to false.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.COMMON_STATUS_CODE

internal class StatusCodeSelectorMenu(
    private val onStatusCodeChanged: (Int) -> Unit,
    private val expanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(dropdownMenu: ColumnScope, composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each entry is converted to an Int once, and that value serves both the label and the
        // click handler.
        COMMON_STATUS_CODE.forEach { statusCode ->
            val code = statusCode.toInt()
            // The label lambda is remembered for each item, so it is not recreated on every
            // recomposition of the menu.
            val optionText = rememberComposableLambda(1582878797, true, StatusCodeOption(code), composer, 54)
            composer.startReplaceGroup(-1149942921)
            // The handler is rebuilt if either the callback or this item's code changes, so a
            // click never reports a stale code.
            val clickChanged = composer.changed(onStatusCodeChanged) or composer.changed(code)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = { updateStatusCode(onStatusCodeChanged, expanded, code) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            DropdownMenuItem(
                text = optionText,
                onClick = onClick as () -> Unit,
                composer = composer,
                changed = 6
            )
        }
    }

    private companion object {
        fun updateStatusCode(
            onStatusCodeChanged: (Int) -> Unit,
            expanded: MutableState<Boolean>,
            code: Int
        ) {
            // The code is reported before the menu closes. For example, picking an entry whose
            // code is 500 calls onStatusCodeChanged(500) and then sets expanded to false.
            onStatusCodeChanged(code)
            expanded.value = false
        }
    }
}
