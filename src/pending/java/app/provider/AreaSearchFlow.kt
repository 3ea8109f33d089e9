/*
 * Builds the FullSearch stream for an area search. It loads the path mapping first, and if that
 * fails it emits one search with a blank area, no filters and the standard sort. On success it
 * resolves the area code and name and stores them in the view model. It then combines a filter
 * request with two sort-order flows and passes each resulting FullSearch to a SearchFlowMapper
 * around the collector.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.result.ApiResults

class AreaSearchFlow(
    private val viewModel: HotelListViewModel,
    private val groupKey: String,
    private val itemKey: String
) :
    suspend (FlowCollector<FullSearch>, Unit) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<FullSearch>,
        trigger: Unit
    ) {
        when (val areaCodeMap = viewModel.getPathMappingUseCase.repository.load()) {
            is ApiResults.Failure -> {
                // Code and title are both empty here, so the collector still receives one search
                // when the mapping fails to load.
                val emptySearchType = SearchType.AreaSearch(area = Area("", "", null))
                val simpleSearch = toSimpleSearch(emptySearchType, null, null, Guests())
                val fullSearch = FullSearch(
                    search = simpleSearch,
                    filterRequest = emptyMap(),
                    sortOrder = SortOrder.STANDARD,
                )
                collector.emit(fullSearch)
            }

            is ApiResults.Success -> {
                // Without a path mapping nothing is emitted
                val areaCode =  areaCodeMap.value?.let {
                     // The lookup key joins both keys with a dot, so groupKey "tokyo" and itemKey
                     // "shinjuku" look up "tokyo.shinjuku"; a missing key yields an empty code.
                     val code = it[groupKey + "." + itemKey] ?: ""
                     // A failed lookup or a null name both give an empty title, and the search
                     // goes ahead without a display name.
                     val title = when (val result = viewModel.getAreaNameByPathIdUseCase.getAreaName(pathId = code)){
                         is ApiResults.Failure -> ""
                         is ApiResults.Success -> result.value ?: ""
                     }
                    // Both view model fields are set before any search is emitted.
                    viewModel._searchKeyword.value = code
                    viewModel._subAreaQuery.value = title

                    SearchType.AreaSearch(area = Area(code, title, null))
                } ?: return

                val search = toSimpleSearch(areaCode, null, null, Guests())

                    // Dated searches ask for the dated hotel list filters and undated ones for the
                    // undated filters; either request is wrapped in a one-value flow.
                    val filterRequest = if (isDated(search)) {
                        flowOf(viewModel.getFilterRequestUseCase(FilterPageType.HOTEL_LIST_DATED))
                    } else {
                        flowOf(viewModel.getFilterRequestUseCase(FilterPageType.HOTEL_LIST_UNDATED))
                    }
                    //Search filter request
                    val filterRequestFlow = filterRequest
                    val sortRepository = viewModel.getSortOrderUseCase.searchRepository
                    // Bookmark searches read the sort order saved with the bookmark instead of the
                    // current one.
                    val sortOrder = if (viewModel.isBookmarkSearch) {
                        sortRepository.getCurrentSortOrderFromBookmark()
                    } else {
                        sortRepository.getCurrentSortOrder()
                    }
                    // combine emits nothing until every source flow has produced a value, then
                    // emits again on each new value; bookmark searches use the repository sort and
                    // all others use the view model sort.
                    combine(
                        filterRequestFlow,
                        viewModel.sortOrder,
                        sortOrder
                    ) { filterRequest, sort, sorted ->
                        val fullSearch = FullSearch(
                            search = search,
                            filterRequest = filterRequest,
                            sortOrder = if (viewModel.isBookmarkSearch) sorted else sort
                        )
                        fullSearch
                    }
                        .collect(SearchFlowMapper(collector, 8))

            }
        }
    }
}
