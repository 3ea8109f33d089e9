/*
 * Starts loading more bookmarks by raising the loading flag and emitting a LoadMore action whose
 * page is visibleCount and whose size is fixed at 30.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate

class LoadMoreBookmarksAction(
    private val viewModel: BookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // reads the current page atomically, leaving it unchanged
        val page = viewModel.visibleCount.getAndUpdate { it }
        viewModel.loadingState.emit(true)
        // first() suspends until bookmarkSearches has a value, and that value is sent as the
        // search filter.
        viewModel.providers.emit(
            PaginationAction.LoadMore(
                nextPage = page,
                pageSize = 30,
                bookmarkSearch = viewModel.bookmarkSearches.first()
            )
        )
    }
}
