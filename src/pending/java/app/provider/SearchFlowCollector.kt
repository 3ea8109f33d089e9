/*
 * Feeds a FlowCollector from one of two sources chosen by the plan search mode, wrapping each
 * source in FilteredFlow with the reload flag. NORMAL uses the view model's path info flow. MAS
 * and MAS_BESTRATE use a stored search, taken from bookmarks or from the last non-keyword search,
 * and pass it to ze.x_2.E together with a SearchLambda.
 */
package app.provider

import app.data.SaveProviderHistoryUseCase
import app.search.flow2.SearchLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import provider.data.PlanSearchMode

class SearchFlowCollector(
    private val viewModel: HotelListViewModel,
    private val dependencies: SaveProviderHistoryUseCase,
    private val reload: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, mode: PlanSearchMode) {
        when (mode) {
            PlanSearchMode.NORMAL -> {
                val filtered = FilteredFlow(
                    source = viewModel.pathInfoFlow,
                    param = reload,
                    kind = 0
                )
                // emitAll suspends until the filtered flow completes, so this call stays suspended
                // for as long as the source keeps emitting.
                collector.emitAll(filtered)
            }

            PlanSearchMode.MAS,
            PlanSearchMode.MAS_BESTRATE -> {
                // The bookmark flag is read once, so the repository choice and the SearchLambda
                // always see the same value.
                val isBookmarkSearch = viewModel.isBookmarkSearch
                val searchFlow = ze.x_2.E(
                    if (isBookmarkSearch) {
                        dependencies.bookmarkSearchUseCase.searchRepository.getSearchFromBookmark()
                    } else {
                        dependencies.searchSettingsUseCase.searchRepository.getLastSearchExceptHotelKeywordSearchFlow()
                    },
                    SearchLambda(null, isBookmarkSearch, dependencies)
                )
                val filtered = FilteredFlow(
                    source = searchFlow,
                    param = reload,
                    kind = 1
                )
                collector.emitAll(filtered)
            }
        }
    }
}
