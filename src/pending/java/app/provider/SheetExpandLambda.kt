/*
 * Suspending block whose only action is calling settle on the held sheetState.
 */
package app.provider

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetExpandLambda(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.settle()
    }
}
