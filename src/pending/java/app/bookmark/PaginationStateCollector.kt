/*
 * Maps each pagination state to a UI value and emits it downstream: initial and loading states
 * emit ItemKeyFunctions, and loaded states build LoadedBookmarks.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import kotlinx.coroutines.flow.FlowCollector

private class PaginationStateCollector(
    private val viewModel: BookmarkViewModel,
) {
    suspend fun emit(collector: FlowCollector<Any?>, paginationState: PaginationState<BookmarkList?>) {
        val expr = when (paginationState) {
            PaginationState.Initial, PaginationState.Loading -> ItemKeyFunctions
            is PaginationState.Loaded -> {
                // A UI event goes out before the loaded bookmarks are emitted downstream, and
                // toSet drops duplicate entries.
                viewModel.uiEvents.emit(BookmarkActionConstants)
                LoadedBookmarks(
                    bookmarks = paginationState.data.toSet(),
                    error = paginationState.error
                )
            }
        }
        collector.emit(expr)
    }
}
