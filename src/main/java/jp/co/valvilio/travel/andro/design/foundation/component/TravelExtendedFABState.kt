/*
 * Turns a lazy list's scroll position into a flow of scroll directions. A snapshot flow watches
 * the scrolling flag, the first visible item and its offset. Each emission is compared with the
 * last position recorded during a scroll, and it reports IDLE whenever no scroll is in progress.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TravelExtendedFABState(private val lazyListState: LazyListState) {
    /**
     * Starts at the list's position when this state is created, so the first comparison is against
     * that position.
     */
    private var previousIndex: Int = lazyListState.firstVisibleItemIndex
    private var previousScrollOffset: Int = lazyListState.firstVisibleItemScrollOffset

    val scrollDirection: Flow<ScrollDirection> = snapshotFlow {
        lazyListState.isScrollInProgress to
            (
                lazyListState.firstVisibleItemIndex to
                    lazyListState.firstVisibleItemScrollOffset
                )
    }
        .map { (isScrolling, scrollInfo) ->
            val (currentIndex, currentScrollOffset) = scrollInfo

            when {
                isScrolling.not() -> ScrollDirection.IDLE
                // The item index is compared first, and the offset only breaks ties. For example,
                // index 3 at offset 10 after index 3 at offset 4 gives DOWN.
                currentIndex > previousIndex || currentIndex == previousIndex && currentScrollOffset > previousScrollOffset -> ScrollDirection.DOWN
                currentIndex < previousIndex || currentIndex == previousIndex && currentScrollOffset < previousScrollOffset -> ScrollDirection.UP
                else -> ScrollDirection.IDLE
            }.also {
                // The last position is only tracked while a scroll is in progress
                if (isScrolling) {
                    previousIndex = currentIndex
                    previousScrollOffset = currentScrollOffset
                }
            }
        }
}
