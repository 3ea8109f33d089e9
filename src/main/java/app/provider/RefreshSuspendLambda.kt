package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list back to its first item.
 */
class RefreshSuspendLambda(
    val lazyListState: LazyListState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Jumps straight to index 0 without animating the scroll.
        lazyListState.scrollToItem(0)
    }
}
