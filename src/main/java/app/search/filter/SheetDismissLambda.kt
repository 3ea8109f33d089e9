/*
 * Invoked as a callback with an optional Throwable, which it ignores, it sets the visibility state
 * to false once the sheet is no longer visible.
 */
package app.search.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.provider.setFlagState

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetDismissLambda(
    private val sheetState: SheetState,
    private val visibilityState: MutableState<Boolean>,
    private val variant: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // While the sheet is still visible, the state is left untouched.
        if (!sheetState.isVisible) {
            // Variant 17 clears its flag through the shared setter, all others assign it directly
            if (variant == 17) setFlagState(visibilityState as MutableState<Any?>, false) else visibilityState.value = false
        }
    }
}
