package app.search.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.AreaListUtil
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import snapshot.GetCampaignBannerConfigUseCase
import app.home.data.DomesticRepository
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.SetNewFiltersUseCase
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import app.flow2.LoginSession
import app.notice.ui.CombineNotificationListUseCase
import app.search.flow2.ProviderRepositoryHolder
import app.search.flow2.ProviderSearchSource
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.review.PostReviewNotificationAction
import app.review.edit.ApiClient
import app.search.GetRecentSearchesUseCase
import app.search.SearchSettingsUseCase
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import app.flow3.FinishedState
import app.result.ApiResults
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.remoteconfig.AiChatBotVariant
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import provider.data.LocalHistory

@OptIn(ExperimentalCoroutinesApi::class)
internal class SearchViewModel(
    val getProviderHistoryUseCase: ProviderSearchSource,
    val getRecentSearchUseCase: GetRecentSearchesUseCase,
    val saveDetailedViewSettingUseCase: ProviderRepositoryHolder,
    val setSortOrderUseCase: SearchSettingsUseCase,
    val updateFilterStateUseCase: UpdateFilterStateUseCase,
    val updatePriceRangeFilterUseCase: UpdatePriceRangeUseCase,
    internal val setSelectedFiltersUseCase: SetNewFiltersUseCase,
    val loginUseCase: LoginSession,
    clearFiltersUseCase: UpdatePriceRangeUseCase,
    val areaListUtil: AreaListUtil,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    lastSearchUseCaseFlow: SearchSettingsUseCase,
    getFiltersUseCase: FetchFiltersUseCase,
    getUserInfoUseCase: UserRepositoryRef,
    val updatePostReviewNotificationUseCase: UserStateController,
    combineNotificationListUseCase: CombineNotificationListUseCase,
    getCampaignBannerConfigUseCase: GetCampaignBannerConfigUseCase,
    val updatePostReviewListUseCase: PostReviewNotificationAction,
    val updatePostReviewModalUseCase: PostReviewNotificationAction,
    getEntryBannerUseCase: ApiClient,
    getConciergeTextUseCase: DomesticRepository,
    val clock: Clock,
) : ViewModel() {

    // Null when the AI chat bot is switched off
    val aiChatBotVariant: AiChatBotVariant? =
        if (firebaseRemoteConfigRepository.getBoolean("aiChatBotEnabled")) {
            // Any value other than the three known variant strings, including an empty one, falls
            // back to variant A, so turning the flag on always yields a variant.
            when (firebaseRemoteConfigRepository.getString("aiChatBotABTest")) {
                "841_A" -> AiChatBotVariant.A
                "841_B" -> AiChatBotVariant.B
                "841_C" -> AiChatBotVariant.C
                else -> AiChatBotVariant.A
            }
        } else {
            null
        }

    // With replay = 1, a collector that subscribes late still receives the most recent event.
    val eventFlow = MutableSharedFlow<Any>(replay = 1)

    val providerListMapVariant = firebaseRemoteConfigRepository.getString("providerListMapABTest")

    // Initializers run in declaration order, so the properties declared below this block are not
    // yet assigned when these jobs are launched.
    init {
        viewModelScope.launch { yield(); loadLastSearch() }
        viewModelScope.launch { yield(); receiveSearchTypes() }
        eventFlow.onEach { onEvent(it) }.launchIn(viewModelScope)
    }

    val searchType = MutableStateFlow(HomeSearchType.HOTEL)

    val areaList = areaListUtil.repository.highlightedAreas
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The default range runs from today to tomorrow by the injected clock, so for a day D it
    // starts as (D, D + 1).
    val searchCondition: MutableStateFlow<Pair<LocalDate, LocalDate>?> =
        MutableStateFlow(LocalDate.now(clock) to LocalDate.now(clock).plusDays(1L))

    val searchConditionState = searchCondition.asStateFlow()

    val cachedCondition = MutableStateFlow<Any?>(null)

    val guests = MutableStateFlow(Guests())

    // A changed user (login, logout) refreshes the recent searches and the provider history.
    val userInfo = getUserInfoUseCase.userRepository.userInfo.distinctUntilChanged()
        .onEach { getRecentSearchUseCase.emitRefresh(); getProviderHistoryUseCase.triggerRefresh() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val assignedUserId = getUserInfoUseCase.userRepository.userInfo.map { it?.userKey }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val cachedSearchFilters = lastSearchUseCaseFlow.repository.getLastSearchFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The providers seen on this device, newest first, reloaded on each refresh request.
    val getProviderHistory = combine(getProviderHistoryUseCase.providerRepository.itemsFlow, getProviderHistoryUseCase.refreshFlow) { items, _ ->
        (items as List<*>).filterIsInstance<LocalHistory>().map { it.providerHistory }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The recent searches kept in the search database, read again on each refresh request.
    val getRecentSearches = getRecentSearchUseCase.recentSearches
        .mapLatest { withContext(Dispatchers.IO) { setSortOrderUseCase.repository.getLocalRecentSearches() } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Eagerly starts collecting at construction, whether or not anything observes it, and the
    // value stays null until the first result arrives.
    val filtersInfo = getUserInfoUseCase.userRepository.userInfo
        .flatMapLatest { getFiltersUseCase.fetchFilters(FilterPageType.TOP) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Shared by the filter count and the campaign info below
    private val topFilters = getFiltersUseCase.fetchFilters(FilterPageType.TOP).distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // topFilters replays its last result, so this lazy subscriber still gets the current filters
    // even if it starts after they loaded.
    val getFilters = topFilters.map { (it as? GetFilterState.Success)?.data.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The count of notifications not read yet (read ids kept on the device) as the bell's badge.
    val notificationBadgeType = combineNotificationListUseCase.repository.readIds
        .flatMapLatest { combineNotificationListUseCase(it) }
        .map { state -> (state as? FinishedState)?.notificationList?.count { !it.isRead }?.takeIf { it > 0 }?.let { BadgeType.Count(it) } ?: BadgeType.None }
        .stateIn(viewModelScope, SharingStarted.Lazily, BadgeType.None)

    // This flag is read once at construction, so a changed config value only takes effect in a new
    // instance.
    val isPostReviewNotificationTextEnabled: Boolean =
        firebaseRemoteConfigRepository.getBoolean("showNewReviewsUI")

    val entryBanner = flow { (getEntryBannerUseCase.fetchReviewCampaign() as? ApiResults.Success)?.let { emit(it.value) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The text stays null when the chat bot is disabled or when its variant hides the concierge
    // text.
    val conciergeText = run {
        val variant = aiChatBotVariant
        val conciergeTextFlow = if (variant != null && !variant.hideConciergeText) {
            flow { (getConciergeTextUseCase.fetchConciergeText() as? ApiResults.Success)?.let { emit(it.value) } }
        } else {
            emptyFlow()
        }
        conciergeTextFlow.stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    fun onAreaSelected(type: SearchType?, highlightedAreas: List<AreaLayer>) {
        when (type) {
            is SearchType.AreaSearch -> {
                val highlightedIds = highlightedAreas.map { it.combinedPathId }
                // This is the second-to-last highlighted layer, and it is null when fewer than two
                // layers are highlighted.
                val previousArea = highlightedAreas.getOrNull(highlightedAreas.size - 2)

                // A match means the selected area extends the current highlighted stack rather
                // than starting a new one.
                if (highlightedIds.contains(type.area.buildCombinedPathId(previousArea))) {
                    // Only the second AreaType entry keeps the stacked layers instead of reloading the area
                    if (previousArea?.areaType?.ordinal == 1) {
                        // The stack is rebuilt only when its top layer does not already match the
                        // selection.
                        if (!highlightedIds.contains(
                                type.area.buildCombinedPathId((areaListUtil.repository as SearchRepository).peekLayer())
                            )
                        ) {
                            (areaListUtil.repository as SearchRepository).clearLayers()
                            // This drops the last highlighted area and re-adds the rest in order,
                            // so [a, b, c] leaves layers [a, b].
                            highlightedAreas.subList(0, highlightedAreas.size - 1).forEach {
                                (areaListUtil.repository as SearchRepository).addLayer(it)
                            }
                        }
                    } else {
                        // The reset and the area load are separate coroutines, so the load does
                        // not wait for the reset to finish.
                        resetSearchState()
                        viewModelScope.launch { (areaListUtil.repository as SearchRepository).scheduleAddingLayers(type.area) }
                    }
                } else {
                    // The selection lies outside the current stack, so the search state is reset
                    // and the area is loaded fresh.
                    resetSearchState()
                    viewModelScope.launch { (areaListUtil.repository as SearchRepository).scheduleAddingLayers(type.area) }
                }
            }
            is SearchType.LocationSearch,
            is SearchType.BookmarkSearch,
            is SearchType.KeywordSearch,
            null -> {
                (areaListUtil.repository as SearchRepository).clearLayers()
                resetSearchState()
            }
        }
    }

    fun saveSearch(
        type: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        afterSaved: () -> Unit
    ) {
        // This returns before the save runs.
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { setSortOrderUseCase.repository.saveSearch(type, checkInDate, checkOutDate, guests, emptyMap()) }
            if (saved) getRecentSearchUseCase.emitRefresh()
            afterSaved()
        }
    }

    fun setSearchType(type: HomeSearchType) {
        viewModelScope.launch { searchType.emit(type) }
    }

    // This only launches the reset and returns before it completes.
    fun resetSearchState() {
        viewModelScope.launch {
            (areaListUtil.repository as SearchRepository).clearSearchType()
            cachedCondition.value = null
            searchCondition.value = LocalDate.now(clock) to LocalDate.now(clock).plusDays(1L)
        }
    }

    // The last search kept in the search database fills the panel: its place, its guests and,
    // while still ahead, its dates.
    private suspend fun loadLastSearch() {
        val last = (areaListUtil.repository as SearchRepository).getLastSearch() ?: return
        if (last.type !is SearchType.BookmarkSearch) cachedCondition.value = last.type
        guests.value = last.guests
        val checkIn = last.checkInDate
        val checkOut = last.checkOutDate
        if (checkIn != null && checkOut != null && !checkIn.isBefore(LocalDate.now(clock))) searchCondition.value = checkIn to checkOut
    }

    // A place picked on the area list or keyword search screen comes back through the repository.
    private suspend fun receiveSearchTypes() {
        while (true) eventFlow.emit((areaListUtil.repository as SearchRepository).receiveSearchType())
    }

    // Results of the sub-screens (place, dates, guests) go into the panel.
    private fun onEvent(event: Any) {
        when (event) {
            is SearchType -> cachedCondition.value = event
            is DateSelectionResultArgs -> searchCondition.value = event.checkInDate?.let { checkIn -> event.checkOutDate?.let { checkIn to it } }
            is GuestSelectionResultArgs -> guests.value = event.guests
        }
    }
}
