/*
 * Suspend callback that hides the given bottom sheet, suspending until the hide animation
 * finishes.
 */
package app.provider

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class RefreshSuspendLambda2(private val source: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.hide()
    }
}
