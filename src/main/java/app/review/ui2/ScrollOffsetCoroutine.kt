/*
 * Jumps without animation to offset plus eight, so offset 3 lands on index 11.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListState

/**
 * リスト先頭の 8 アイテム分をオフセットして、対象のレビュー位置へスクロールする。
 */
internal suspend fun scrollOffsetCoroutine(listState: LazyListState, offset: Int) {
    val lazyListOffset = offset + 8
    listState.scrollToItem(lazyListOffset)
}
