/*
 * Requests another page of bookmark results: it reads the page from viewModel.remoteCount, calls
 * viewModel.selectionMode.j(true), then emits LoadMore to viewModel.plans with a fixed limit of
 * 10.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import we.E_2
import ze.x_2

class LoadMoreContinuation(
    val viewModel: BookmarkViewModel
) {

    suspend operator fun invoke(
        scope: E_2
    ) {
        // Reads the current page through a compare-and-set on the page flow
        val pageFlow = viewModel.remoteCount
        var current: Int
        do {
            current = pageFlow.value
        } while (!pageFlow.i(current, current))
        val currentPage = current
        viewModel.selectionMode.j(true)
        viewModel.plans.emit(
            PaginationAction.LoadMore(
                page = currentPage,
                limit = 10,
                items = x_2.q(viewModel.bookmarkSearches)
            )
        )
    }
}
