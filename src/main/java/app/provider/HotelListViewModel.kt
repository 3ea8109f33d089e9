package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.bookmark.BookmarkRepository4
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import app.profile.models.UserInfo
import app.result.ApiResults
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import app.search.SearchSettingsUseCase
import com.google.android.gms.maps.model.CameraPosition
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import kotlin.math.pow
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import jp.co.valvilio.travel.andro.provider.data.Provider as Accommodation
import app.promotion.usecase.GetPromotionDetailUseCase
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.SearchData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.data.HometownTaxSetting
import provider.data.MapListState
import provider.data.MobileBanner
import provider.data.ProviderApiClient
import provider.data.ProviderHistory
import provider.data.toProviderSummary
import app.data.SaveProviderHistoryUseCase
import provider.data.ProviderToShow

/**
 * State of the accommodation results list and map (written from its caller, ProviderListMapScreen): the
 * search (place, dates, guests) is the last one the search screens saved, the filters those selected for the
 * results page, and its pages come from ProviderApiClient.search. A deep link's area ([areaCode], or its sub
 * area [subAreaQuery]) replaces the place, and its sort key ([order]) the sort order.
 */
@HiltViewModel(assistedFactory = HotelListViewModel.Factory::class)
class HotelListViewModel @AssistedInject constructor(
    @Assisted val initialScreenState: MapListState,
    @Assisted("order") val order: String,
    @Assisted("areaCode") val areaCode: String,
    @Assisted("subAreaQuery") val subAreaQuery: String,
    private val providerApiClient: ProviderApiClient,
    val searchUseCase: SearchSettingsUseCase,
    private val selectedFiltersRepository: SelectedFiltersRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val bookmarkRepository: Provider<BookmarkRepository4>,
    private val saveProviderHistoryUseCase: SaveProviderHistoryUseCase,
    /** The results' coupon and campaign prices and points (PromotionDetailFetcher). */
    val getPromotionDetailUseCase: GetPromotionDetailUseCase,
    /** Which of the results shown are bookmarked (ProviderIdFlagMapper). */
    val checkBookmarkUseCase: app.bookmark.BookmarkRepository3,
    /** The map's A/B test group (remote config providerListMapABTest), logged with the map's results. */
    val mapAbTestGroup: String = "",
) : ViewModel() {

    private val _searchType = MutableStateFlow<SearchType?>(null)
    val searchResultHotels: StateFlow<SearchType?> = _searchType.asStateFlow()

    private val _dates = MutableStateFlow<Pair<LocalDate?, LocalDate?>>(null to null)
    /** Check-in and check-out; both null for an undated search. */
    val pagingState: StateFlow<Pair<LocalDate?, LocalDate?>> = _dates.asStateFlow()

    /** Nights of the stay (zero when undated). */
    val cacheDuration: StateFlow<Duration> = _dates.map { (checkIn, checkOut) ->
        if (checkIn == null || checkOut == null) Duration.ZERO else Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ZERO)

    private val _guests = MutableStateFlow(Guests())
    val guestsState: StateFlow<Guests> = _guests.asStateFlow()

    private val _sortOrder = MutableStateFlow<SortOrderBasis>(SortOrder.STANDARD)
    val sortOrderState: StateFlow<SortOrderBasis> = _sortOrder.asStateFlow()

    /** True for a dated search. */
    val isEnabled: StateFlow<Boolean> = _dates.map { it.first != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The filters page of the results: dated or undated. */
    val filterCondition: StateFlow<FilterPageType> = isEnabled
        .map { if (it) FilterPageType.HOTEL_LIST_DATED else FilterPageType.HOTEL_LIST_UNDATED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FilterPageType.HOTEL_LIST_UNDATED)

    /** The filters selected for the results page, shown as chips. */
    val filterChips: StateFlow<List<BaseFilter.Filter>> = combine(selectedFiltersRepository.selectedFilters, filterCondition) { selected, type ->
        selected[type].orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The selected price range (min, max), for the filters page. */
    val searchCondition: StateFlow<Pair<Float, Float>> = filterChips.map { chips ->
        chips.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
            .let { (it?.minPrice ?: 0f) to (it?.maxPrice ?: MAX_PRICE) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f to MAX_PRICE)

    private val _screenState = MutableStateFlow(if (initialScreenState == MapListState.MAP) MapListState.MAP else MapListState.LIST)
    val screenStateFlow: StateFlow<MapListState> = _screenState.asStateFlow()

    private val _listState = MutableStateFlow<RoomMarker>(LoadingRoomList)
    private val _total = MutableStateFlow(0)

    /** True while pages remain to be loaded. */
    val detailedViewEnabled: StateFlow<Boolean> = combine(_listState, _total) { state, total -> state is LoadedRoomList && state.providers.size < total }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Number of accommodations the search found. */
    val pageNumberFlow: StateFlow<Int> = _total.asStateFlow()

    private val _hometownTax = MutableStateFlow<HometownTaxSetting?>(null)
    /** The hometown-tax banner the results came with. */
    val pendingProviderFlow: StateFlow<HometownTaxSetting?> = _hometownTax.asStateFlow()

    /** The mobile-plan banner, when a result asks for it. */
    val mobileBanner: StateFlow<MobileBanner?> = _listState.map { state ->
        (state as? LoadedRoomList)?.providers?.takeIf { list -> list.any { it.provider.isShowingMobileBanner } }?.let { MobileBanner() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val userInfo: StateFlow<UserInfo?> = getUserInfoUseCase.userRepository.userInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Signed in or not. */
    val navigationChannel: StateFlow<LoginState> = userInfo.map { if (it?.accessToken != null) LoggedIn(it) else EmptyState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, EmptyState())

    /** The title of the search (place) for the top bars. */
    val searchResultSummary: StateFlow<MessageConstructable?> = _searchType.map { type -> type?.title()?.let { MessageConstructable.StringConstant(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _mapState = MutableStateFlow<MapState>(MapState.Loading)
    val contentStateFlow: StateFlow<MapState> = _mapState.asStateFlow()

    private val _topAction = MutableStateFlow<MapTopActionState>(MapTopActionState.Idle)
    val mapState: StateFlow<MapTopActionState> = _topAction.asStateFlow()

    private val _visited = MutableStateFlow<Set<Long>>(emptySet())
    /** Accommodations opened from these results. */
    val visitedProviderSet: StateFlow<Set<Long>> = _visited.asStateFlow()

    private val _bookmarked = MutableStateFlow<Set<Long>>(emptySet())

    init {
        // The results shown that are bookmarked join the ones bookmarked here.
        viewModelScope.launch {
            _listState.map { (it as? LoadedRoomList)?.providers.orEmpty().map { p -> p.provider.id.toString() } }.distinctUntilChanged()
                .transform { ProviderIdFlagMapper(this@HotelListViewModel)(this, it) }
                .collect { flags -> _bookmarked.value += flags.filterValues { it }.keys }
        }
    }

    /** The search of the results shown (none before the place is known), as their promotions read it. */
    val searchResults: Flow<SearchData?> = combine(_searchType, _dates, _guests) { type, dates, guests ->
        type?.let { ProviderDetailSearch(dates.first, dates.second, guests) }
    }

    private val _promotionDetails = MutableStateFlow<Map<Accommodation, PromotionDetail>>(emptyMap())

    /** The results with the accommodations opened and bookmarked from them, each with its promotion detail once fetched. */
    val screenUiState: StateFlow<RoomMarker> = combine(_listState, _visited, _bookmarked, _promotionDetails) { state, visited, bookmarked, promotions ->
        if (state !is LoadedRoomList) state
        else state.copy(providers = state.providers.map { ProviderToShow(it.provider, it.provider.id in visited, promotions[it.provider], it.provider.id in bookmarked) })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingRoomList)

    /**
     * The results for the map markers, by id (the code's ProviderMapFilterLambda): only a list loaded without an
     * error changes them, so the map keeps its markers while loading, on an empty result and on an error.
     */
    val userSettings: StateFlow<Map<Long, ProviderToShow>> = screenUiState.transform<RoomMarker, Map<Long, ProviderToShow>> { state ->
        ProviderMapFilterLambda()(this, state)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val _loadingMore = MutableStateFlow(false)
    /** True while the next page loads. */
    val isRefreshingFlow: StateFlow<Boolean> = _loadingMore.asStateFlow()

    private val _bookmarkAction = MutableStateFlow(DefaultDialogState)
    val dialogStateFlow: Flow<BookmarkAction> = _bookmarkAction

    /** True when a deep link opened the results: back then goes home. */
    val backNavigationState: StateFlow<Boolean> = MutableStateFlow(areaCode.isNotEmpty() || subAreaQuery.isNotEmpty()).asStateFlow()

    val screenSettings = ListScreenSettings()

    /** The component ids whose appear event was logged (the code's AppearEventLogger logs each once). */
    val loggedKeys = mutableSetOf<String>()

    private var started = false
    /** The query of the results shown. */
    private var loadedRequest: Map<String, List<String>>? = null
    private var loadJob: Job? = null
    private val promotionJobs = mutableListOf<Job>()

    /** Reads the search and loads the first page, once. */
    fun onStart() {
        if (started) return
        started = true
        viewModelScope.launch {
            val last = searchUseCase.repository.getLastSearchFlow().first()
            val repository = searchUseCase.repository
            _searchType.value = when {
                areaCode.isNotEmpty() || subAreaQuery.isNotEmpty() ->
                    SearchType.AreaSearch(Area(pathId = subAreaQuery.ifEmpty { areaCode }, name = "", areas = null))
                initialScreenState == MapListState.BOOKMARK -> repository.searchFromBookmark.first().type
                else -> repository.customSearchType.value ?: last.type
            }
            val custom = repository.customDates.value
            _dates.value = if (custom.first != null) custom else last.checkInDate to last.checkOutDate
            _guests.value = repository.customGuests.value ?: last.guests
            if (order.isEmpty()) _sortOrder.value = repository.currentSortOrder.first()
            load()
        }
    }

    /** Back on the results: filters changed elsewhere (the filters page, another results screen) load them again. */
    fun onResume() {
        val loaded = loadedRequest ?: return
        if (filterRequest() != loaded) load()
    }

    fun onScreenDisposed() {
        loadJob?.cancel()
    }

    /** Loads the first page again (a condition changed). */
    private fun load() {
        loadJob?.cancel()
        promotionJobs.forEach { it.cancel() }
        promotionJobs.clear()
        _listState.value = LoadingRoomList
        _mapState.value = MapState.Loading
        loadJob = viewModelScope.launch { loadPage(emptyList()) }
    }

    private suspend fun loadPage(loaded: List<Accommodation>) {
        val (checkIn, checkOut) = _dates.value
        val g = _guests.value
        val request = filterRequest()
        loadedRequest = request
        val result = providerApiClient.search(
            checkIn, checkOut, loaded.size.toLong(), PAGE_SIZE, order.takeIf { it.isNotEmpty() }, g.nRooms, g.nAdults,
            g.nHighElementaryStudent, g.nLowElementaryStudent, g.nKidsMealFuton, g.nKidsMealOnly, g.nKidsFutonOnly, g.nKidsNone,
            _sortOrder.value, request, userInfo.value?.accessToken,
        )
        when (result) {
            is ApiResults.Success -> {
                val providers = (loaded + result.value.providers).distinctBy { it.id }
                _hometownTax.value = result.value.hometownTaxSetting
                _total.value = result.value.total
                _listState.value = if (providers.isEmpty()) EmptyRoomList(null)
                else LoadedRoomList(providers.map { ProviderToShow(it, false, null, false) }, checkIn != null)
                // The map's first page logs its results event (AbTestTrackingCoroutine's map branch).
                _searchType.value?.takeIf { loaded.isEmpty() && _screenState.value == MapListState.MAP && it !is SearchType.BookmarkSearch }
                    ?.let { app.search.LogSearchResultAction(it, checkIn != null, result.value.total, mapAbTestGroup)() }
                // Each page of the list logs its results event (AbTestTrackingCoroutine's list branch: total, offset, page, ids).
                _searchType.value?.takeIf { _screenState.value == MapListState.LIST && it !is SearchType.BookmarkSearch }
                    ?.let { app.search.LogSearchEventAction(it, checkIn != null, providers.size < result.value.total, mapAbTestGroup, result.value.total,
                        loaded.size, loaded.size / PAGE_SIZE + 1, result.value.providers.map { p -> p.id to (p.listingAdCode ?: "") })() }
                if (loaded.isEmpty()) _promotionDetails.value = emptyMap()
                promotionJobs += viewModelScope.launch {
                    result.value.providers.forEach { provider ->
                        PromotionDetailFetcher(this@HotelListViewModel)(provider).promotionDetail?.let { detail -> _promotionDetails.update { it + (provider to detail) } }
                    }
                }
                _mapState.value = if (providers.size < result.value.total) MapState.LazyLoadWaiting else MapState.Loaded
                _topAction.value = if (providers.isEmpty()) MapTopActionState.NoResultMessage else MapTopActionState.Idle
            }
            is ApiResults.Failure -> {
                if (loaded.isEmpty()) _listState.value = EmptyRoomList(result.error)
                _mapState.value = MapState.Idle()
            }
        }
    }

    /** The place and the selected filters as the search's query parameters. */
    private fun filterRequest(): Map<String, List<String>> {
        val request = mutableMapOf<String, List<String>>()
        when (val type = _searchType.value) {
            is SearchType.AreaSearch -> if (type.area.pathId.isNotEmpty()) request["areaPathId"] = listOf(type.area.pathId)
            is SearchType.KeywordSearch -> when (val s = type.suggestion) {
                is SearchSuggestion.Area -> request["areaPathId"] = listOf(s.pathId)
                is SearchSuggestion.Onsen -> request["areaPathId"] = listOf(s.pathId)
                is SearchSuggestion.Hotel -> request["hotelIds"] = listOf(s.providerId.toString())
                else -> request["keyword"] = listOf(s.suggestion)
            }
            is SearchType.BookmarkSearch -> request["hotelIds"] = listOf(type.providerIds)
            is SearchType.LocationSearch -> {
                request["latitude"] = listOf(type.location.latitude.toString())
                request["longitude"] = listOf(type.location.longitude.toString())
                request["searchRadius"] = listOf(type.searchRadius.toString())
            }
            null -> Unit
        }
        filterChips.value.forEach { filter ->
            when (filter) {
                is BaseFilter.Filter.Standalone.Generic -> request[filter.searchParam] = request[filter.searchParam].orEmpty() + filter.searchValue
                is BaseFilter.Filter.Standalone.PriceRange -> {
                    filter.minPrice?.let { request["minCharge"] = listOf(it.toInt().toString()) }
                    filter.maxPrice?.takeIf { it < MAX_PRICE }?.let { request["maxCharge"] = listOf(it.toInt().toString()) }
                }
                else -> Unit
            }
        }
        return request
    }

    fun onRefresh() {
        screenSettings.isRefreshing = true
        load()
        loadJob?.invokeOnCompletion { screenSettings.isRefreshing = false }
    }

    /** Loads the next page, unless one is loading or none remains. */
    fun onLoadMore() {
        val state = _listState.value as? LoadedRoomList ?: return
        if (_loadingMore.value || state.providers.size >= _total.value) return
        _loadingMore.value = true
        _mapState.value = MapState.Busy
        loadJob = viewModelScope.launch {
            try {
                loadPage(state.providers.map { it.provider })
            } finally {
                _loadingMore.value = false
            }
        }
    }

    /** Adds a bookmark of the accommodation (signed-in users); the tree has no call that removes one. */
    fun onFavoriteToggle(providerId: Long, add: Boolean) {
        if (!add) {
            _bookmarked.value -= providerId
            _bookmarkAction.value = BookmarkAction(providerId, false, true)
            return
        }
        viewModelScope.launch {
            val result = bookmarkRepository.get().addBookmark(providerId.toString(), null)
            if (result is ApiResults.Success) _bookmarked.value += providerId
            _bookmarkAction.value = BookmarkAction(providerId, result is ApiResults.Success, true)
        }
    }

    fun onSortOrderSelected(sortOrder: SortOrderBasis) {
        if (sortOrder == _sortOrder.value) return
        _sortOrder.value = sortOrder
        viewModelScope.launch { searchUseCase.setSortOrder(sortOrder, initialScreenState == MapListState.BOOKMARK) }
        load()
    }

    fun onFilterChipRemoved(filter: BaseFilter.Filter) {
        selectedFiltersRepository.setNewFilters(filterChips.value - filter, filterCondition.value)
        load()
    }

    /** Opens the accommodation's detail for the searched dates and guests, and keeps it as visited (and in the provider history). */
    fun openProvider(navigator: DestinationsNavigator, provider: Accommodation, isHotelMode: Boolean) {
        _visited.value += provider.id
        viewModelScope.launch {
            saveProviderHistoryUseCase(provider.toProviderSummary())
            searchUseCase(_dates.value, _guests.value)
            navigator.openProvider(provider.id, isDated = isEnabled.value)
        }
    }

    /** Opens the accommodation's rooms and plans for the searched dates and guests. */
    fun openPlans(navigator: DestinationsNavigator, provider: Accommodation, dates: Pair<LocalDate?, LocalDate?>, guests: Guests) {
        _visited.value += provider.id
        viewModelScope.launch {
            searchUseCase(dates, guests)
            navigator.openProviderPlans(provider.id)
        }
    }

    fun openProviderDetail(navigator: DestinationsNavigator, provider: ProviderHistory) {
        _visited.value += provider.providerId
        viewModelScope.launch {
            saveProviderHistoryUseCase(provider)
            searchUseCase(_dates.value, _guests.value)
            navigator.openProvider(provider.providerId, isDated = isEnabled.value)
        }
    }

    fun onMapButtonClick(isHotelMode: Boolean) {
        if (!isHotelMode) _screenState.value = MapListState.MAP
    }

    fun onListButtonClick(isDated: Boolean, hasMore: Boolean) {
        _screenState.value = MapListState.LIST
    }

    fun onSwitchToList(state: MapListState) {
        _screenState.value = state
    }

    /** Filters page closed: its selection is read again. */
    fun applyFilter(result: FiltersListResultArgs, isDated: Boolean) = load()

    /** The re-search changed the place, dates or guests. */
    fun reSearch(result: ProviderReSearchResultArgs) {
        started = false
        _screenState.value = if (result.isFromMapView) MapListState.MAP else MapListState.LIST
        onStart()
    }

    fun updateDate(result: DateSelectionResultArgs, guests: Guests, type: SearchType?) {
        val dates = result.checkInDate to (result.checkOutDate ?: result.checkInDate?.plusDays(1))
        if (dates == _dates.value) return
        _dates.value = dates
        viewModelScope.launch { searchUseCase.repository.updateDates(dates.first, dates.second) }
        load()
    }

    fun updateGuests(result: GuestSelectionResultArgs, dates: Pair<LocalDate?, LocalDate?>, type: SearchType?) {
        if (result.guests == _guests.value) return
        _guests.value = result.guests
        viewModelScope.launch { searchUseCase.repository.updateGuests(result.guests) }
        load()
    }

    fun onMapStateChange(state: MapState) {
        if (state is MapState.LazyLoadWaiting) onLoadMore()
    }

    /** The camera settled: once results are shown, the map offers to search the area in view. */
    fun onTopActionStateChange(state: MapTopActionState) {
        if (state == MapTopActionState.Idle && _listState.value is LoadedRoomList) _topAction.value = MapTopActionState.SearchThisArea
        else _topAction.value = state
    }

    /** Searches around the camera's target. */
    fun onSearchThisArea(type: SearchType, position: CameraPosition) {
        _searchType.value = SearchType.LocationSearch(
            jp.co.valvilio.travel.andro.location.data.Location(position.target.latitude, position.target.longitude),
            // About the width the map shows at this zoom, in km.
            searchRadius = EARTH_CIRCUMFERENCE_KM / 2.0.pow(position.zoom.toDouble()) * 2,
            zoomLevel = position.zoom.toDouble(),
        )
        _topAction.value = MapTopActionState.Idle
        load()
    }

    fun onMapLoaded() {
        if (_mapState.value is MapState.Loading && _listState.value is LoadedRoomList) _mapState.value = MapState.Loaded
    }

    /** A card shown: its appear event (the code's AppearEventLogger; chosen: nothing suppresses it, the caller hands no flag). */
    fun onProviderImpression(index: Int, provider: Accommodation) = AppearEventLogger(false, this)(index, provider)

    /** A scroll ends the last bookmark change's snackbar. */
    fun onListScrolled(isHotelMode: Boolean) {
        if (_bookmarkAction.value.isVisible) _bookmarkAction.value = _bookmarkAction.value.copy(isVisible = false)
    }

    companion object {
        const val PAGE_SIZE = 30
        const val MAX_PRICE = 200000f
        const val EARTH_CIRCUMFERENCE_KM = 40075.0
    }

    @AssistedFactory
    interface Factory {
        fun create(
            initialScreenState: MapListState,
            @Assisted("order") order: String,
            @Assisted("areaCode") areaCode: String,
            @Assisted("subAreaQuery") subAreaQuery: String,
        ): HotelListViewModel
    }
}

/** The place's name for the title. */
fun SearchType.title(): String = when (this) {
    is SearchType.AreaSearch -> area.name.ifEmpty { area.pathId }
    is SearchType.KeywordSearch -> suggestion.suggestion
    is SearchType.LocationSearch -> "%.4f, %.4f".format(location.latitude, location.longitude)
    is SearchType.BookmarkSearch -> ""
}
