/*
 * Builds search flows in three modes, and each mode casts holder to a different type. Mode 0
 * passes a mapped ChooseFlow over user-info state, together with a mode-1 SearchLambda on the same
 * source, to FlowUtils.mergeFlows. Mode 1 takes a new/old user-info pair and, on a guest-to-member
 * change, sends the stored history ids to deleteHistory. It then emits either a token-based flow
 * for members or a flag-gated flow over local history. Higher modes pick a filter page type and
 * combine filter-state and sort-order flows with the search action into the collector.
 */
package app.search.flow2

import flow.BlockFlow
import flow.CombinedFlow
import flow.FlowBlock
import flow.FlowCollector
import flow.FlowDispatchers
import flow.FlowUtils
import app.flow.ZipFlow
import app.search.filter.MappedFlow
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.isDated
import app.search.DefaultUserInfo
import app.search.GuestState
import app.search.Member
import app.search.UserInfoNewAndOld
import app.search.UserInfoState
import app.overlay.SearchActionLambda
import provider.data.LocalHistory
import app.data.SaveProviderHistoryUseCase
import app.flow.search.ChooseFlow

class SearchLambda(
    private val mode: Int,
    private val holder: Any,
    private val isBookmark: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val source = holder as ProviderSearchSource
                val dispatcher = source.getUserInfoUseCase.repository.dispatcher
                val userInfos = UserInfoNewAndOld(UserInfoState.Initial, UserInfoState.Initial)
                val chooseFlow = ChooseFlow(userInfos, dispatcher, DefaultUserInfo())
                val merged = FlowUtils.mergeFlows(
                    MappedFlow(chooseFlow, 16),
                    SearchLambda(1, source, isBookmark)
                )
                FlowUtils.emitAll(collector, merged)
            }
            1 -> {
                val holderInstance = holder as ProviderSearchSource
                val newOld = value as UserInfoNewAndOld
                val newState = newOld.newUserInfo
                val flowHolder = holderInstance.providerRepository.flowHolder
                // On a change from guest to member, the stored history ids go to the provider, newest first
                if (newState is Member && newOld.oldUserInfo is GuestState) {
                    // A null or empty history list skips deleteHistory completely, but the flow
                    // choice below still runs.
                    val histories = FlowUtils.awaitOnce(flowHolder) as List<LocalHistory>?
                    val ids = histories?.map { it.providerHistory.id }
                    if (ids != null && ids.isNotEmpty()) {
                        val token = newState.userInfo.accessToken
                        // Example: stored ids in the order [1, 2, 3] are sent as [3, 2, 1].
                        holderInstance.providerApiClient.deleteHistory(ids.reversed(), token)
                    }
                }
                // Only a Member state gets the token-fetching flow; guest, Initial or any other
                // state falls through to the local-history flow.
                val flow = if (newState is Member) {
                    BlockFlow(TokenFetchLambda(isBookmark, holderInstance, newState))
                } else {
                    CombinedFlow(EmitOnFlagLambda(isBookmark), FlowUtils.flowFrom(ListMapperLambda(2), flowHolder))
                }
                FlowUtils.emitAll(collector, flow)
            }
            else -> {
                // Modes 2 and above need a Search value and a SaveProviderHistoryUseCase holder,
                // unlike the ProviderSearchSource used by modes 0 and 1.
                val search = value as Search
                // The dated check and isBookmark together choose one of four page types; a dated
                // bookmark search, for example, gives BOOKMARK_SEARCH_HOTEL_LIST_DATED.
                val filterPageType = when {
                    isDated(search) -> if (isBookmark) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED else FilterPageType.HOTEL_LIST_DATED
                    else -> if (isBookmark) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED else FilterPageType.HOTEL_LIST_UNDATED
                }
                val holderInstance = holder as SaveProviderHistoryUseCase
                val filterFlowUseCase = holderInstance.filterStateFlowUseCase
                val fullSearchFlow = FlowUtils.toFlow(filterFlowUseCase.createFilterStateFlow(filterPageType))
                // Bookmark searches read their sort order from a separate repository flow, so each
                // listing keeps its own sort.
                val sortFlow = if (isBookmark) {
                    holderInstance.searchSettingsUseCase.searchRepository.currentSortOrderFromBookmark
                } else {
                    holderInstance.searchSettingsUseCase.searchRepository.currentSortOrder
                }
                val searchAction = SearchActionLambda(search)
                FlowUtils.prefetch(collector)
                // The filter-state flow and the sort flow are passed in that array order, and the
                // combine runs on the default dispatcher.
                ZipFlow.combine(
                    FlowDispatchers.default,
                    FlowBlock(searchAction),
                    collector,
                    arrayOf(fullSearchFlow, sortFlow)
                )
            }
        }
    }
}
