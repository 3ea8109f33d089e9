package app.provider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.SheetState

/**
 * Action that settles a bottom sheet and then marks it as no longer shown
 */
class BranoNexAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetPeekState: MutableState<Boolean>,
    // Which sheet this action belongs to; every sheet is dismissed the same way
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // invokeOnCompletion also runs on failure or cancellation, so the peek flag is cleared
        // whether or not settling finishes.
        scope.launch {
            sheetState.settle()
        }.invokeOnCompletion {
            sheetPeekState.value = false
        }
    }
}
