/*
 * Lets a composable react when a lazy list is scrolled to its end.
 */
package jp.co.valvilio.travel.andro.common.extension

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Calls [loadMore] whenever the last item of the list becomes visible.
 */
@Composable
fun LazyListState.OnBottomReached(loadMore: () -> Unit) {

    val shouldLoadMore = remember {
        derivedStateOf {
            // True when the last visible index is the final index. An empty list compares null
            // with -1, so it gives false.
            layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(shouldLoadMore) {
        // Emits only when the value changes, so loadMore runs once per arrival at the bottom.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) {
                    loadMore()
                }
            }
    }
}
