/*
 * Hides the held sheet when invoked; the scope argument goes unused.
 */
package app.provider

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetStateLambda(private val sheetState: SheetState) {
    suspend operator fun invoke(x: CoroutineScope) {
        sheetState.hide()
    }
}
