package app.search.filter

import app.flow3.FinishedState
import app.flow3.Notification
import app.flow3.NotificationState
import app.home.data.DomesticRepository
import app.profile.models.UserInfo
import app.result.ApiResults
import app.review.edit.ApiClient
import app.search.filter2.FetchFiltersUseCase
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import review.responses.EntryBanner

// The flow steps SearchViewModel builds its states from (written from what the view model does
// with them). A Continuation argument is the compiled form's continuation slot, always null.

/** Passes each user on (the step the user flow runs through before de-duplication). */
internal class UserInfoTransform(arity: Int, continuation: Continuation<*>?, kind: Int) :
    suspend (FlowCollector<UserInfo?>, UserInfo?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserInfo?>, userInfo: UserInfo?) {
        collector.emit(userInfo)
    }
}

/** A changed user (login, logout) reloads the recent searches and the provider history. */
internal class UserInfoHandler(private val viewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(userInfo: UserInfo?) {
        viewModel.getRecentSearchUseCase.emitRefresh()
        viewModel.getProviderHistoryUseCase.triggerRefresh()
    }
}

/** Kind 0: the user's key (null for a guest); kind 1: the member's prefecture code. */
internal class UserInfoMapFlow(private val source: Flow<UserInfo?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(if (kind == 0) it?.userKey else it?.membership?.prefectureCode) }
    }
}

/** Kind 0: a point-up answer to its campaigns (null when there is none); kind 1: a notification state to its list. */
internal class ResultMapFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                if (kind == 0) (value as? ApiResults.Success<*>)?.value as? CampaignPointUp
                else (value as? FinishedState)?.notificationList.orEmpty()
            )
        }
    }
}

internal object CampaignPointUpDefaults {
    val initial: CampaignPointUp? = null
}

/** Keeps the recent searches kept on this device (the ones the panel can also remove). */
internal class RecentSearchMapper(arity: Int, continuation: Continuation<*>?) :
    suspend (List<RecentSearchType>) -> List<RecentSearchType.Local> {
    override suspend fun invoke(searches: List<RecentSearchType>): List<RecentSearchType.Local> =
        searches.filterIsInstance<RecentSearchType.Local>()
}

/** For each user, the top page's filters from the server (loading, then the filters or the error). */
internal class FiltersTransform(
    continuation: Continuation<*>?,
    private val getFiltersUseCase: FetchFiltersUseCase,
    private val viewModel: SearchViewModel,
    kind: Int,
) : suspend (FlowCollector<GetFilterState>, UserInfo?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GetFilterState>, userInfo: UserInfo?) {
        collector.emit(GetFilterState.Loading)
        collector.emitAll(getFiltersUseCase.fetchFilters(FilterPageType.TOP))
    }
}

/** Kind 0: how many filters the top page offers (its first group's filters). */
internal class FilterResultMapFlow(private val source: Flow<GetFilterState>, private val kind: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { state ->
            if (state is GetFilterState.Success) {
                collector.emit(state.data.filterIsInstance<BaseFilter.FilterGroup.WithFilters>().firstOrNull()?.filters?.size ?: 0)
            }
        }
    }
}

/** Kind 1: the notifications not read yet as the bell's badge. */
internal class BadgeTypeMapFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<BadgeType> {
    override suspend fun collect(collector: FlowCollector<BadgeType>) {
        source.collect { list ->
            val unread = (list as List<*>).filterIsInstance<Notification>().count { !it.isRead }
            collector.emit(if (unread > 0) BadgeType.Count(unread) else BadgeType.None)
        }
    }
}

/** The review campaign's entry banner, when the server has one. */
internal class EntryBannerFlowBlock(
    private val viewModel: SearchViewModel,
    private val getEntryBannerUseCase: ApiClient,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<EntryBanner?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EntryBanner?>) {
        val result = getEntryBannerUseCase.fetchReviewCampaign()
        if (result is ApiResults.Success) collector.emit(result.value)
    }
}

/** The concierge's conversation starters. */
internal class ConciergeTextFlowBlock(
    private val getConciergeTextUseCase: DomesticRepository,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<List<String>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<String>?>) {
        val result = getConciergeTextUseCase.fetchConciergeText()
        if (result is ApiResults.Success) collector.emit(result.value)
    }
}

/** Once the top page's filters are counted, the campaign the point-up modal shows (null when none). */
internal class CampaignInfoTransform(
    continuation: Continuation<*>?,
    private val viewModel: SearchViewModel,
    kind: Int,
) : suspend (FlowCollector<CampaignPointUp?>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CampaignPointUp?>, filterCount: Int) {
        viewModel.campaignPointUpModalState.collect { collector.emit(it as? CampaignPointUp) }
    }
}

/** The back press is the view model's while no campaign modal is up and the filters are not loading. */
internal class BackBehaviorCombiner(arity: Int, continuation: Continuation<*>?) :
    suspend (CampaignPointUp?, GetFilterState?) -> Boolean {
    override suspend fun invoke(campaignInfo: CampaignPointUp?, filters: GetFilterState?): Boolean =
        campaignInfo == null && filters !is GetFilterState.Loading
}
