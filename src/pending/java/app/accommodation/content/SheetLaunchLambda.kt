/*
 * A suspend function taking a CoroutineScope. Its invoke ignores the scope and calls b on the
 * stored SheetState.
 */
package app.accommodation.content

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetLaunchLambda(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.b()
    }
}
