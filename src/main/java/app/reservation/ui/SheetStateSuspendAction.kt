/*
 * Suspends until the given sheet finishes hiding, then returns.
 */
package app.reservation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetStateSuspendAction(sheetState: SheetState) {
    sheetState.hide()
}
