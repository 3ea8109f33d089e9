/*
 * Wraps a SheetState so that calling the object from a coroutine expands the sheet, suspending
 * until it is shown.
 */
package app.reservation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetCoroutine(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
