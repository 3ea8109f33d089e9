/*
 * Suspend function object run with a coroutine scope that awaits settle on the sheet state given
 * at construction.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope
import app.sheet.SheetState

/**
 * Coroutine that settles the sheet state
 */
class SheetStateSuspendLambda(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.settle()
    }
}
