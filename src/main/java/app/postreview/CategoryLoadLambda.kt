package app.postreview

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class CategoryLoadLambda(
    private val r: LazyListState,
    private val idx: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls (animated) to the given index with a fixed offset of 0.
        r.animateScrollToItem(idx, 0)
    }
}
