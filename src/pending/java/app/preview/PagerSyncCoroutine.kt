package app.preview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.provider.RoomListState
import app.provider.RoomsFinishedState
import app.provider.RoomsReadyState
import kotlinx.coroutines.CoroutineScope

// Scrolls to the pending index, if one is set (-1 means none), and then clears it.
internal suspend fun CoroutineScope.PagerSyncCoroutine(
    roomListState: RoomListState,
    pageIndexState: MutableIntState,
    scrollState: LazyListState
) {
    // Only the ready state scrolls. A finished state leaves any pending index untouched for a
    // later ready pass.
    when (roomListState) {
        RoomsReadyState -> {
            val pageIndex = pageIndexState.intValue
            if (pageIndex != -1) {
                scrollState.scrollToItem(pageIndex)
                // This is reset only after the scroll completes, so a cancelled scroll keeps the
                // request for the next run.
                pageIndexState.intValue = -1
            }
        }

        is RoomsFinishedState -> {}
    }
}
