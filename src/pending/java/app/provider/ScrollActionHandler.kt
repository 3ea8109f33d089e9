/*
 * Callback that launches a coroutine in scope per call, picking the task by mode.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listing.ClickTarget
import listing.ListClickTask
import news.NewsItem

class ScrollActionHandler(
    val scope: CoroutineScope,
    val state: LazyListState,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 only checks that p1 is a NewsItem; the item is not passed to the task.
                p1 as NewsItem
                scope.launch(block = ScrollNewsTask(state, null))
            }
            else -> {
                val onClick = p1 as ClickTarget
                scope.launch(block = ListClickTask(onClick, state, null))
            }
        }
    }
}
