/*
 * Holds a bottom sheet's state and hides the sheet when invoked, suspending until hiding finishes.
 */
package app.preview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetLambda(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
