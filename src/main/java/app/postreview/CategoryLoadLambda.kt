package app.postreview

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class CategoryLoadLambda(
    private val lazyListState: LazyListState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls (animated) to the given index with a fixed offset of 0.
        lazyListState.animateScrollToItem(index, 0)
    }
}
