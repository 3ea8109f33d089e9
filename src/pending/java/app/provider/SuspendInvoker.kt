/*
 * Calls b on the held sheetState from inside a coroutine.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker(private val sheetState: X.s5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.b()
    }
}
