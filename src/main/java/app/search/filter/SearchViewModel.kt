/*
 * Builds the state behind the search home screen by turning repository flows into StateFlows held
 * in viewModelScope, most of them started lazily on the first collector. The sources are user
 * info, filters, recent searches, seen accommodations, notifications, reviews and remote config.
 * Remote-config flags are read once at construction and decide which flows can emit at all, such
 * as the AI chat bot variant, the concierge text and the review badge. Property initializers and
 * init blocks run top to bottom, so any block that runs during construction may only rely on
 * members declared above it. User actions such as selecting an area, saving a search or resetting
 * state launch coroutines and return at once.
 */
package app.search.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.AreaListUtil
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import snapshot.GetCampaignBannerConfigUseCase
import app.reservation2.ClearFiltersCacheUseCase
import app.home.data.DomesticRepository
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.flattenGroupedFilters
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import app.search.filter2.FilterFlowFactory
import app.search.filter2.SetNewFiltersUseCase
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import app.flow.CombinedFlow
import app.flows.UseCaseFlowTransform
import app.hotellist.HotelListDatedFilters
import app.flow2.LoginSession
import app.notice.ui.CombineNotificationListUseCase
import app.provider.ProviderHistoryTransform
import app.search.flow2.ProviderHistoryDeleter
import app.search.flow2.ProviderRepositoryHolder
import app.search.flow2.ProviderSearchSource
import app.providerhistory.ProviderHistoryDefaults
import app.remoteconfig.AiChatBotVariant
import app.remoteconfig.CampaignBannerConfig
import jp.co.valvilio.travel.andro.home.ui.HomeService
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.remoteconfig.RemoteConfigValueMapper
import app.review.PostReviewNotificationAction
import app.review.usecase.GetUnpostedReviewUseCase
import app.result.ApiResults
import kotlinx.coroutines.flow.combine
import app.review.edit.ApiClient
import app.search.DeleteRecentSearchUseCase
import app.search.GetRecentSearchesUseCase
import app.search.RecentSearchTransform
import app.search.SearchSettingsUseCase
import app.search.SearchUseCase
import app.tooltip.KeywordTooltipProvider
import app.data.CampaignPointUpTask
import app.data.SaveProviderHistoryUseCase
import app.data.LastSearchTask
import app.user.UserInfoDefaults
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.RecentSearchFilters
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildCombinedPathId
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val are not kept as properties; they are only read by the
 * initializers below while the object is built.
 */
internal @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class SearchViewModel(
    val getProviderHistoryUseCase: ProviderSearchSource,
    val deleteProviderHistoryUseCase: ProviderHistoryDeleter,
    val getRecentSearchUseCase: GetRecentSearchesUseCase,
    val deleteRecentSearchUseCase: DeleteRecentSearchUseCase,
    val saveProviderHistoryUseCase: SaveProviderHistoryUseCase,
    val saveDetailedViewSettingUseCase: ProviderRepositoryHolder,
    val setSortOrderUseCase: SearchSettingsUseCase,
    val getSelectedFiltersUseCase: FilterFlowFactory,
    val updateFilterStateUseCase: UpdateFilterStateUseCase,
    val updatePriceRangeFilterUseCase: UpdatePriceRangeUseCase,
    internal val setSelectedFiltersUseCase: SetNewFiltersUseCase,
    val loginUseCase: LoginSession,
    clearFiltersUseCase: UpdatePriceRangeUseCase,
    val clearFiltersCacheUseCase: ClearFiltersCacheUseCase,
    val areaListUtil: AreaListUtil,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    lastSearchUseCaseFlow: LastSearchTask,
    getFiltersUseCase: FetchFiltersUseCase,
    getUserInfoUseCase: UserRepositoryRef,
    getPostReviewNotificationUseCase: UserStateController,
    val updatePostReviewNotificationUseCase: UserStateController,
    getCampaignPointUpUseCase: CampaignPointUpTask,
    combineNotificationListUseCase: CombineNotificationListUseCase,
    getCampaignBannerConfigUseCase: GetCampaignBannerConfigUseCase,
    getPostReviewListUseCase: GetUnpostedReviewUseCase,
    val updatePostReviewListUseCase: PostReviewNotificationAction,
    val updatePostReviewModalUseCase: PostReviewNotificationAction,
    getEntryBannerUseCase: ApiClient,
    getConciergeTextUseCase: DomesticRepository,
    val clock: Clock,
    keywordTooltipProvider: KeywordTooltipProvider,
    val saveNewSearchUseCase: SearchUseCase,
) : ViewModel() {

    // Null when the AI chat bot is switched off
    val aiChatBotVariant: AiChatBotVariant? =
        if (firebaseRemoteConfigRepository.getBoolean("aiChatBotEnabled")) {
            // The A/B string is only read when the chat bot flag is on, and any value other than
            // the three listed falls back to variant A.
            when (firebaseRemoteConfigRepository.getString("aiChatBotABTest")) {
                "841_A" -> AiChatBotVariant.A
                "841_B" -> AiChatBotVariant.B
                "841_C" -> AiChatBotVariant.C
                else -> AiChatBotVariant.A
            }
        } else {
            null
        }

    // With replay = 1 the most recent event is kept, so a collector that subscribes after an
    // emission still receives that last event.
    val eventFlow = MutableSharedFlow<Any>(replay = 1)

    val providerListMapVariant = firebaseRemoteConfigRepository.getString("providerListMapABTest")

    init {
        // This init must stay below eventFlow's declaration, because initializers run in order and
        // eventFlow would still be null here if it were declared later. Collection lasts as long
        // as viewModelScope.
        eventFlow.onEach(EventFlowHandler(this, null)).launchIn(viewModelScope)
    }

    val searchType = MutableStateFlow(HomeService.HOTEL)

    val areaList = areaListUtil.repository.highlightedAreas
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Defaults to a one-night stay, day D to day D+1, with both dates read from the injected clock
    // rather than the system default.
    val searchCondition: MutableStateFlow<Pair<LocalDate?, LocalDate?>?> =
        MutableStateFlow(LocalDate.now(clock) to LocalDate.now(clock).plusDays(1L))

    val searchConditionState = searchCondition.asStateFlow()

    val cachedCondition = MutableStateFlow<Any?>(null)

    // The first error of a recent-search or seen-accommodation delete (RecentSearchSelectLambda).
    val nullableStateFlow = MutableStateFlow<jp.co.valvilio.travel.andro.common.error.TravelError?>(null)

    // The rooms and guests of the search panel.
    val guests = MutableStateFlow(Guests())

    // Lazily starts the upstream on the first collector and keeps it running until viewModelScope
    // ends, and readers see UserInfoDefaults.initial until then. distinctUntilChanged stops equal
    // consecutive values from running the onEach handler again.
    val userInfo = getUserInfoUseCase.userRepository.userInfo.transformLatest(UserInfoTransform(3, null, 0))
        .distinctUntilChanged()
        .onEach(UserInfoHandler(this, null))
        .stateIn(viewModelScope, SharingStarted.Lazily, UserInfoDefaults.initial)

    val assignedUserId = UserInfoMapFlow(getUserInfoUseCase.userRepository.userInfo, 0)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        UserInfoMapFlow(getUserInfoUseCase.userRepository.userInfo, 1)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    // Holds null until someone collects and the last-search flow has emitted.
    val cachedSearchFilters = lastSearchUseCaseFlow.repository.getLastSearchFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Holds CampaignPointUpDefaults.initial until the first mapped value arrives. Because of
    // transformLatest, a change in user info cancels a use-case call that is still running.
    val campaignPointUpModalState = ResultMapFlow(
        getCampaignPointUpUseCase.userInfoSource.userRepository.userInfo
            .transformLatest(UseCaseFlowTransform(getCampaignPointUpUseCase, null, 8)),
        0,
    ).stateIn(viewModelScope, SharingStarted.Lazily, CampaignPointUpDefaults.initial)

    val getProviderHistory = getProviderHistoryUseCase.providerRepository.itemsFlow
        .transformLatest(ProviderHistoryTransform(null, getProviderHistoryUseCase, false, 0))
        .stateIn(viewModelScope, SharingStarted.Lazily, ProviderHistoryDefaults.initial)

    // transformLatest drops a read that is still running when the recent-search source emits
    // again, so only the newest list reaches the mapper.
    val getRecentSearches = getRecentSearchUseCase.recentSearches
        .transformLatest(RecentSearchTransform(null, getRecentSearchUseCase, 0))
        .map(RecentSearchMapper(2, null))
        // null until first read
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Eagerly starts collecting during construction rather than on the first read. This is passed
    // to the transform while the object is still being built, so the transform must not depend on
    // members declared below.
    val filtersInfo = getUserInfoUseCase.userRepository.userInfo
        .transformLatest(FiltersTransform(null, getFiltersUseCase, this, 0))
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Shared by the filter count, the campaign info below and the home tab's TOP filter chips
    val topFilters = getFiltersUseCase.fetchFilters(FilterPageType.TOP).distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // The dated list's filters, from which the panel's restored recent search picks its own (null until read).
    val hotelListDatedFilters = getFiltersUseCase.fetchFilters(FilterPageType.HOTEL_LIST_DATED)
        .map { if (it is GetFilterState.Success) it.data.flattenGroupedFilters() else if (it is GetFilterState.Loading) null else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // topFilters is started eagerly and replays one value, so this flow and getCampaignInfo share
    // one fetch and a late subscriber gets the last state at once. The value 3 is only what
    // readers see before the first mapping.
    val getFilters = FilterResultMapFlow(topFilters, 0)
        .stateIn(viewModelScope, SharingStarted.Lazily, 3)

    // transformLatest means a newer filter result cancels a campaign lookup that is still in
    // progress, and the state holds null until the first lookup finishes.
    val getCampaignInfo = FilterResultMapFlow(topFilters, 1)
        .transformLatest(CampaignInfoTransform(null, this, 1))
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // distinctUntilChanged on the mapped result stops repeated identical notification results from
    // producing the badge again, and BadgeType.None is shown until the first value.
    val notificationBadgeType = BadgeTypeMapFlow(
            ResultMapFlow(
                combineNotificationListUseCase.repository.notifications
                    .transformLatest(UseCaseFlowTransform(null, combineNotificationListUseCase, 21)),
                1,
            ).distinctUntilChanged(),
        1,
    ).stateIn(viewModelScope, SharingStarted.Lazily, BadgeType.None)

    // Combines the campaign info with filtersInfo, and reads true before the combiner has produced
    // anything.
    val enableBackBehavior = CombinedFlow(getCampaignInfo, filtersInfo, BackBehaviorCombiner(3, null))
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val campaignBannerConfig = run {
        val bannerConfigClass = CampaignBannerConfig::class
        // The cast requires the use case's remoteConfig to be a FirebaseRemoteConfigRepository.
        // Any other type throws ClassCastException while the ViewModel is being built.
        val remoteConfig = getCampaignBannerConfigUseCase.remoteConfig as FirebaseRemoteConfigRepository
        remoteConfig.configUpdates.map(RemoteConfigValueMapper(remoteConfig, bannerConfigClass, null))
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    val showKeywordTooltip = keywordTooltipProvider.showTooltip
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    // Starts at true, the opposite of showKeywordTooltip's false, so before the provider emits the
    // tooltip reads as both not to be shown and already shown.
    val alreadyShownKeywordTooltip = keywordTooltipProvider.alreadyShown
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    // Read once at construction, so a later remote-config change does not reach this ViewModel's
    // flows.
    val isPostReviewNotificationTextEnabled: Boolean =
        firebaseRemoteConfigRepository.getBoolean("showNewReviewsUI")

    // With the flag off, emptyFlow never emits, so the badge flag stays false for the ViewModel's
    // whole lifetime.
    val postReviewListBadgeFlag = (
        if (isPostReviewNotificationTextEnabled) {
            getPostReviewNotificationUseCase.userRepository.loginState
        } else {
            emptyFlow()
        }
    ).stateIn(viewModelScope, SharingStarted.Lazily, false)

    // The member's stays waiting for a review (null: none asked), with the new reviews UI on as My page's list: the
    // home's list (stays not turned off for it) and its post-review sheet's; asked again whenever a stay is turned off
    // or a review posted.
    val unpostedReviews = getUserInfoUseCase.userRepository.userInfo
        .combine(updatePostReviewModalUseCase.postReviewNotificationRepository.dataStore.data) { user, _ -> user }
        .combine(getPostReviewListUseCase.reviewRepository.unpostedReviewsRefreshes) { user, _ -> user }
        .transformLatest { user ->
            emit(if (user == null || !isPostReviewNotificationTextEnabled) null
                else (getPostReviewListUseCase() as? ApiResults.Success)?.value)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The stay the home's post-review sheet asks about (null: no sheet): the first checked-out stay not turned off
    // for the sheet.
    val showPostReviewRequestFlag = unpostedReviews.map { it?.unpostedReviewModal?.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Under SharingStarted.Lazily sharing never restarts, so the flow block runs only once, on the
    // first collector, and its result is held until viewModelScope ends.
    val entryBanner = flow(EntryBannerFlowBlock(this, getEntryBannerUseCase, null))
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val conciergeText = run {
        val variant = aiChatBotVariant
        // Concierge text is requested only when a chat bot variant exists and does not hide it.
        // Otherwise the state stays null.
        val conciergeTextFlow = if (variant != null && !variant.hideConciergeText) {
            flow(ConciergeTextFlowBlock(getConciergeTextUseCase, null))
        } else {
            emptyFlow()
        }
        conciergeTextFlow.stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    // Decides whether a tapped area only rebuilds the repository's stacked layers or clears the
    // search state and loads the area afresh. It relies on highlightedAreas being ordered from the
    // outermost layer to the innermost.
    fun onAreaSelected(type: SearchType?, highlightedAreas: List<AreaLayer>) {
        when (type) {
            is SearchType.AreaSearch -> {
                val highlightedIds = highlightedAreas.map { it.combinedPathId }
                // previousArea is the second-to-last highlighted layer, or null when fewer than
                // two are highlighted. For highlighted [A, B, C] it is B, and the check below asks
                // whether the selected area's path built under B is already highlighted.
                val previousArea = highlightedAreas.getOrNull(highlightedAreas.size - 2)

                if (highlightedIds.contains(type.area.buildCombinedPathId(previousArea))) {
                    // Only the second AreaType entry keeps the stacked layers instead of reloading the area
                    if (previousArea?.areaType?.ordinal == 1) {
                        // The ordinal test ties behaviour to the declaration order of the
                        // area-type constants, so reordering them changes which type keeps its
                        // layers. If the path built under peekLayer is not highlighted, the layers
                        // are rebuilt from every highlighted area except the last, so [A, B, C]
                        // leaves A and B stacked.
                        if (!highlightedIds.contains(
                                type.area.buildCombinedPathId((areaListUtil.repository as SearchRepository).peekLayer())
                            )
                        ) {
                            (areaListUtil.repository as SearchRepository).clearLayers()
                            highlightedAreas.subList(0, highlightedAreas.size - 1).forEach {
                                (areaListUtil.repository as SearchRepository).addLayer(it)
                            }
                        }
                    } else {
                        // Reached when previousArea is null or of another area type. The reset and
                        // the area load are launched as two separate coroutines, in that order.
                        resetSearchState()
                        viewModelScope.launch(block = LoadAreaJob(this, type.area, null))
                    }
                } else {
                    // The selected area's path is not among the highlighted ones, so it is handled
                    // as a fresh selection.
                    resetSearchState()
                    viewModelScope.launch(block = LoadAreaJob(this, type.area, null))
                }
            }
            is SearchType.LocationSearch,
            is SearchType.BookmarkSearch,
            is SearchType.KeywordSearch,
            null -> {
                (areaListUtil.repository as SearchRepository).clearLayers()
                // Location, bookmark and keyword searches, as well as a null type, drop all
                // stacked layers before resetting.
                resetSearchState()
            }
        }
    }

    // Returns without waiting. SaveSearchJob runs in viewModelScope with afterSaved handed to it,
    // and the job is cancelled if the ViewModel is cleared first.
    fun saveSearch(
        type: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        afterSaved: SearchSavedCallback
    ) {
        viewModelScope.launch(
            block = SaveSearchJob(this, type, checkInDate, checkOutDate, guests, afterSaved, null)
        )
    }

    fun setSearchType(type: HomeService) {
        // The change is made inside SetSearchTypeJob on viewModelScope, so this call may return
        // before the job has finished.
        viewModelScope.launch(block = SetSearchTypeJob(this, type, null))
    }

    fun saveRecentSearch(
        allHotelListDatedFilters: HotelListDatedFilters,
        recentSearchFilters: RecentSearchFilters,
        afterSaved: () -> Unit
    ) {
        // Both filter sets and the callback are handed to the job, and nothing is awaited here.
        viewModelScope.launch(
            block = SaveRecentSearchJob(recentSearchFilters, allHotelListDatedFilters, this, afterSaved, null)
        )
    }

    fun resetSearchState() {
        // Each call launches its own reset job, so several quick calls are not merged into one.
        viewModelScope.launch(block = ResetSearchStateJob(this, null))
    }
}
