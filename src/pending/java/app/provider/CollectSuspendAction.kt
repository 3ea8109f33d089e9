package app.provider

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the sheet of [source] when launched.
 */
internal class CollectSuspendAction(
    private val source: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns once source.hide() returns, and any exception from hide() reaches the caller.
        source.hide()
    }
}
