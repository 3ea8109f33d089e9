/*
 * A suspending function object that hides the given sheet state when invoked; its scope argument
 * is unused.
 */
package app.preview

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda : suspend (CoroutineScope) -> Unit {
    val sheetState: SheetState

    constructor(sheetState: SheetState) {
        this.sheetState = sheetState
    }

    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
