/*
 * Requests the next result page by marking the list as refreshing and then emitting a LoadMore
 * action built from the view model's current state.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import ze.q

class LoadMorePageAction(
    private val viewModel: HotelListViewModel
) {
    suspend fun loadMore() {
        viewModel.isRefreshing.value = true
        // Page number, total count and results are all read when the action is built, so they
        // reflect the state at the moment loadMore runs.
        viewModel.isRefreshingFlow.emit(
            PaginationAction.LoadMore(
                pageNumber = viewModel.pageNumber.value,
                totalCount = viewModel.screenStateHolder.screenStateFlow.value.totalCount,
                results = viewModel.searchResults.q()
            )
        )
    }
}
