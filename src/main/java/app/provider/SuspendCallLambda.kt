/*
 * Suspend callback, run with a coroutine scope, that jumps the given LazyListState to its first
 * item without animation.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class SuspendCallLambda(private val owner: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.scrollToItem(0)
    }
}
