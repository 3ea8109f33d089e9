/*
 * Wraps LazyListState reads in lambdas, each reading the state when invoked rather than when
 * created. A holder of a lambda therefore sees the current scroll offset, index, visible items and
 * scroll activity on every call.
 */
package app.review.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

fun firstVisibleItemScrollOffsetOf(scrollState: LazyListState): () -> Int = { scrollState.firstVisibleItemScrollOffset }

fun cannotScrollForwardOf(scrollState: LazyListState): () -> Boolean = { !scrollState.canScrollForward }

fun firstVisibleItemIndexOf(scrollState: LazyListState): () -> Int = { scrollState.firstVisibleItemIndex }

fun visibleItemsOf(scrollState: LazyListState): () -> List<LazyListItemInfo> = { scrollState.layoutInfo.visibleItemsInfo }

// True when the visible items reach the last item of the list
fun isAtEndOf(listState: LazyListState): () -> Boolean = {
    listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size == listState.layoutInfo.totalItemsCount
}

fun isScrollInProgressOf(listState: LazyListState): () -> Boolean = { listState.isScrollInProgress }
