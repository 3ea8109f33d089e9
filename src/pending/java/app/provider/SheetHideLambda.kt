/*
 * Suspending block that calls settle on the held sheetState and nothing more.
 */
package app.provider

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetHideLambda(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.settle()
    }
}
