/*
 * A suspend lambda that jumps the held lazy list to its first item at once, without animating and
 * without using the passed scope.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class TextBlock(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(0)
    }
}
