/*
 * Suspending action that, when invoked, calls b on the held Material 3 SheetState and returns once
 * that call finishes.
 */
package app.provider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ActionRunner(
    private val sheetState: SheetState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sheetState.b()
    }
}
