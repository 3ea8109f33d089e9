/*
 * A suspending wrapper that calls b on the given SheetState under the experimental Material3
 * opt-in.
 */
package app.reservation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetStateCoroutine(
    sheetState: SheetState,
) {
    sheetState.b()
}
