/*
 * Builds a callback that turns off a bottom sheet's show flag only if the sheet is no longer
 * visible. The caller supplies the sheet state, the mutable flag and a kind number. The callback
 * reads sheetState.isVisible when it is invoked, not when it is created. So a sheet that became
 * visible again in between keeps its flag set.
 */
package app.provider

import androidx.compose.runtime.MutableState
import app.cancelcharge.DEFAULT_INDEX
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Clears the "show sheet" flag once the bottom sheet is no longer visible.
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissCallback(
    private val sheetState: SheetState,
    private val showState: MutableState<Boolean>,
    private val kind: Int,
) : (Throwable?) -> Unit {
    /**
     * The cause argument is never read, so a null and a non-null cause give the same result; only
     * the current visibility decides.
     */
    override fun invoke(cause: Throwable?) {
        // Each kind from 0 to 21, and any other value through else, runs the same check. For
        // example, kind 7 and kind 99 both set the flag to false when the sheet is hidden and
        // leave it untouched when it is visible.
        when (kind) {
            0 -> if (!sheetState.isVisible) showState.value = false
            1 -> if (!sheetState.isVisible) showState.value = false
            2 -> if (!sheetState.isVisible) showState.value = false
            3 -> if (!sheetState.isVisible) showState.value = false
            4 -> if (!sheetState.isVisible) showState.value = false
            5 -> if (!sheetState.isVisible) showState.value = false
            6 -> if (!sheetState.isVisible) showState.value = false
            7 -> if (!sheetState.isVisible) showState.value = false
            8 -> if (!sheetState.isVisible) showState.value = false
            9 -> if (!sheetState.isVisible) showState.value = false
            10 -> if (!sheetState.isVisible) showState.value = false
            11 -> if (!sheetState.isVisible) showState.value = false
            12 -> if (!sheetState.isVisible) showState.value = false
            13 -> if (!sheetState.isVisible) showState.value = false
            14 -> if (!sheetState.isVisible) showState.value = false
            15 -> if (!sheetState.isVisible) showState.value = false
            16 -> if (!sheetState.isVisible) showState.value = false
            17 -> if (!sheetState.isVisible) showState.value = false
            18 -> if (!sheetState.isVisible) showState.value = false
            19 -> if (!sheetState.isVisible) {
                DEFAULT_INDEX
                showState.value = false
            }
            20 -> if (!sheetState.isVisible) showState.value = false
            21 -> if (!sheetState.isVisible) showState.value = false
            else -> if (!sheetState.isVisible) showState.value = false
        }
    }
}
