/*
 * Scrolls the held LazyListState to its first item, index 0, when invoked from a coroutine.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class StartupLambda(private val source: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.scrollToItem(index = 0)
    }
}
