package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Restarts bookmark loading whenever a new search, possibly null, arrives.
 */
private class ResetAndLoadCollector(
    private val viewModel: BookmarkViewModel,
) : FlowCollector<BookmarkSearch?> {
    override suspend fun emit(value: BookmarkSearch?) {
        // Set before the reset is emitted, so selection mode is on when reloading starts.
        viewModel.selectionMode.value = true
        // Restart pagination from the first page with a page size of 10
        viewModel.plans.emit(
            value = PaginationAction.ResetAndLoad(10, value)
        )
    }
}
