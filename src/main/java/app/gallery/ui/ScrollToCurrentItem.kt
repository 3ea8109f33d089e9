/*
 * Scrolls a lazy list so the current item sits at an offset based on two widths.
 */
package app.gallery.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun scrollToCurrentItem(
    scrollState: LazyListState,
    viewportWidth: Float,
    currentItem: State<Int>,
) {
    val listWidth = scrollState.layoutInfo.viewportSize.width // Get list width

    // The offset is half the gap between the two widths. For example, viewportWidth 400 and a list
    // 300 wide give an offset of 50.
    scrollState.scrollToItem(
        currentItem.value,
        scrollOffset = (viewportWidth / 2 - listWidth / 2).toInt()
    )
}
