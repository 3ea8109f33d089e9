/*
 * Runs as a suspending block to log one search analytics event for the hotel list. It reads the
 * view model's pagination state and screen state, waits for the first value of the needed flows,
 * and then launches a logging action. The action goes on the analytics use case's
 * applicationScope, not on the scope passed to invoke. The map A/B test group is sent with every
 * event it logs.
 */
package app.provider

import app.search.LogSearchEventAction
import app.search.LogSearchResultAction
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Sends the search analytics event for the current map/list screen state together with the map A/B test group. */
class AbTestTrackingCoroutine(private val viewModel: HotelListViewModel) : suspend (CoroutineScope) -> Unit
{
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = viewModel; val pt = viewModel.paginationState; val sType = pt.type
        // Bookmark searches and a missing search type log nothing.
        if (sType is SearchType.BookmarkSearch || sType == null) return
        // Only area, keyword and location searches go on; any other type throws here.
        if (sType !is SearchType.AreaSearch &&
            sType !is SearchType.KeywordSearch &&
            sType !is SearchType.LocationSearch) throw kotlin.NoWhenBranchMatchedException()
        // The screen state's ordinal picks the event: 0 logs the full search event, 1 logs the
        // shorter result event and 2 logs nothing.
        val mapState = viewModel.screenStateFlow.value.ordinal
        val mapAbTestGroup = viewModel.mapAbTestGroup
        when (mapState) {
            0 -> {
                val deepLinkData = viewModel.sendSearchAnalyticsUseCase
                // first() suspends until each flow emits, so the event is not launched before both
                // values exist.
                val q = viewModel.isEnabled.first()
                val hideFiltarinAbTestGroup = viewModel.detailedViewEnabled.first()
                // Pages count from 1 by integer division: offset 40 with limit 20 gives 40 / 20 +
                // 1 = 3.
                val offset = pt.offset; val page = (offset / pt.limit) + 1
                deepLinkData.applicationScope.launch(block = LogSearchEventAction(sType,
                    q, hideFiltarinAbTestGroup, mapAbTestGroup, pt.total, offset, page, pt.providers, null))
            }
            1 -> {
                val q = viewModel.isEnabled.first()
                val uc = viewModel.sendSearchAnalyticsUseCase
                uc.applicationScope.launch(block = LogSearchResultAction(sType, q, pt.total, mapAbTestGroup, null))
            }
            2 -> return
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
    }
}
