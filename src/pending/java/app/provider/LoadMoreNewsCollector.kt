package app.provider

import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import kotlinx.coroutines.flow.first

/** Emits a load-more pagination action built from the current page, sort order and news list. */
class LoadMoreNewsCollector(
    private val viewModel: ProviderDetailViewModel
) {
    suspend fun collect() {
        val newsFlow = viewModel.newsFlow
        var currentPage = viewModel.pageFlow.first()
        var sortOrder = viewModel.sortOrderFlow.first() as YadoNewsSortOrder
        // toList() builds a new list, so the emitted action does not follow later changes to the
        // flow's list.
        var newsList = viewModel.newsRepository.newsListFlow.first().toList()
        // The page size is fixed at 10, and every input is the value current at call time.
        newsFlow.emit(PaginationAction.LoadMore(currentPage, 10, SortParams(sortOrder, newsList)))
    }
}
