/*
 * Jumps the list straight to the row at index, without animation, when a scroll is requested.
 */
package app.checkin.timeselect

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun ScrollEffect(
    index: Int,
    listState: LazyListState,
    scrollRequested: MutableState<Boolean>
) {
    // An index of -1 skips the jump.
    if (index != -1 && scrollRequested.value) {
        listState.scrollToItem(index)
    }
}
