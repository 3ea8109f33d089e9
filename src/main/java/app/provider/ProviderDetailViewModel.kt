package app.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.review.edit.ApiClient
import app.result.ApiResults
import app.rpc.args.ProviderDetailResultArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Theme
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.bookmark.BookmarkTab
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepository4
import javax.inject.Provider
import app.rpc.args.BottomTabNavigator
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import app.search.filter2.FilterFlowFactory
import app.search.filter2.FilterRequestUseCase
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import app.rpc.args.VacancyCalendarResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import kotlinx.coroutines.flow.Flow
import provider.data.YadoNewsFilterResponse
import provider.data.ReservationCache
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import yadonews.Loaded
import yadonews.YadoNewsState
import reservation.coupon.Campaign
import review.responses.ReviewListResponse
import reviewui.ReviewUiState
import provider.data.BasicInfo
import provider.data.Plan
import provider.data.ProviderApiClient
import provider.data.HometownTaxBanner
import provider.data.IchibaLink
import provider.data.Modal
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import provider.data.GetYadoNewsFilterUseCase
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import Dd.ReviewListRequestBody
import Dd.ReviewListRequestFrom
import app.auth.session2.UserRepositoryRef
import app.gallery.GalleryStateHolder
import app.gallery.GetGalleryUseCase
import app.mediator.ProviderDetailMediator
import app.profile.models.BranoNex
import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.AvailableMonth
import app.review.models.CancellationOption
import app.review.models.FilterChipItem
import app.review.models.Gender2
import app.review.models.Keyword
import app.review.models.Topic
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadedState
import app.review2.ReportReviewState
import app.review2.ReportReviewSuccess
import app.review2.ReviewContentEmpty
import app.review2.ReviewContentState
import app.search.flow.KeywordState
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import provider.data.ProviderDetailTab
import provider.data.ProviderMedia
import review.responses.ProviderReviewSummary
import java.time.LocalDate
import app.flow2.LoginSession
import app.profile.models.UserInfo
import app.review.compose.NoneAction
import app.review.compose.ReviewLikeAction
import app.review.compose.Success
import app.review.usecase.UpdateReviewLikeStatusUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import location.LocationProvider
import app.promotion.ui.PointBreakdownLoadingState
import app.promotion.ui.PointBreakdownState
import app.promotion.usecase.GetPointBreakdownUseCase
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toDiscountedAmount
import jp.co.valvilio.travel.andro.promotion.data.toMembershipDiscountedTotalCharge
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import app.promotion.usecase.GetPromotionDetailUseCase
import app.provider.usecase.GetProviderDetailSearchUseCase
import jp.co.valvilio.travel.andro.common.utils.LazyLoader
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import kotlinx.coroutines.flow.flowOf
import provider.data.FilterSectionsBuilder
import provider.data.ProviderPlan
import provider.data.ProviderTopPlan
import java.time.Clock

/**
 * State of the accommodation detail screen (written from the screen, ProviderDetailScreen, and the
 * view model's factory): the basic information that the overview, gallery and map tabs draw, the
 * rooms with their plans for the chosen dates and guests, the review summary, an optional theme
 * page, and the chosen tab, overview sub-tab and rooms/plans tab.
 *
 * The tab asked for by a link wins over initialTab: REVIEW opens the reviews, PLANS and
 * ROOMS_AND_PLANS the rooms and plans, PLANS with the plan list.
 */
@HiltViewModel(assistedFactory = ProviderDetailViewModel.Factory::class)
class ProviderDetailViewModel @AssistedInject constructor(
    @Assisted navBackStackEntry: NavBackStackEntry,
    @Assisted val hotelNo: Long,
    @Assisted tab: ReviewTab?,
    @Assisted initialTab: ProviderDetailTab,
    @Assisted("deeplinkSecondParam") val deeplinkSecondParam: String,
    @Assisted("fromBookmark") val fromBookmark: Boolean,
    @Assisted roomPlanTab: RoomPlanTab,
    @Assisted("isInitiallyDated") val isInitiallyDated: Boolean,
    @Assisted("themeId") val themeId: String,
    private val providerApiClient: ProviderApiClient,
    private val reviewApiClient: ApiClient,
    val reviewFilterRepository: KeywordState,
    private val userRepositoryRef: UserRepositoryRef,
    private val searchRepository: SearchRepository,
    private val bookmarkRepository: Provider<BookmarkRepository4>,
    private val removeBookmarkUseCase: Provider<BookmarkPlansRepository>,
    /** The chosen filters of the filter pages (the factory's provideSelectedFiltersUseCase); the rooms tab reads the room plan list's. */
    private val getSelectedFiltersUseCase: FilterFlowFactory,
    /** The news tags chosen (the news filter screen's Done writes them; the list's chips add and remove them). */
    val yadoNewsFilterRepository: ReservationCache = ReservationCache(),
    /** The sign-in a like starts when no user is signed in (LikeActionLambda). */
    private val loginSession: Provider<LoginSession> = Provider { error("no sign-in here") },
    /** The location check the map tab's view asks (DetailCallback kind 3). */
    private val googlePlayUtilProvider: Provider<LocationProvider> = Provider { error("no location here") },
    /** The point breakdown's load (pointInfo), as the plan detail's. */
    private val getPointBreakdownUseCase: Provider<GetPointBreakdownUseCase> = Provider { error("no point breakdown here") },
    /** The plans' coupon and campaign prices (the room and plan loads of ProviderEventHandler2), as the room detail's. */
    private val promotionDetailUseCase: Provider<GetPromotionDetailUseCase>,
    /** Which of the shown plans are bookmarked (ProviderFlagMapper), as the room detail's. */
    val checkBookmarkUseCase: app.bookmark.BookmarkRepository3,
) : ViewModel(), ProviderDetailMediator {

    /** The link that opened the screen, if a deep link did (navigation by route stores its android-app:// route there too). */
    @Suppress("DEPRECATION")
    val deeplinkUri: Uri? =
        navBackStackEntry.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.data?.takeIf { it.scheme != "android-app" }

    private val _providerInfo = MutableStateFlow<BasicInfoState>(BasicInfoState.Loading)
    val providerInfo: StateFlow<BasicInfoState> = _providerInfo.asStateFlow()

    /** The basic information's load error, for the error banner. */
    val basicError: StateFlow<TravelError?> = _providerInfo.map { (it as? BasicInfoState.Error)?.error }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _roomPlans = MutableStateFlow<List<ProviderRoom>?>(null)
    /** Rooms with their plans; empty until loaded. */
    val roomPlans: StateFlow<List<ProviderRoom>> = _roomPlans.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Every plan of every room, cheapest first (plans without a price last). */
    val planList: StateFlow<List<Plan>> = _roomPlans.map { rooms ->
        rooms.orEmpty().flatMap { it.plans.orEmpty() }
            .sortedBy { it.price?.total?.amount?.toDouble() ?: Double.MAX_VALUE }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** True while the basic information or the rooms are still loading. */
    val isLoading: StateFlow<Boolean> = combine(_providerInfo, _roomPlans) { info, rooms ->
        info is BasicInfoState.Loading || rooms == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val _roomSortOrder = MutableStateFlow<SortOrderBasis>(jp.co.valvilio.travel.andro.common.utils.RoomSortOrder.ROOM_CHARGE_ASC)
    /** Order of the rooms tab's rooms (sort sheet). */
    val roomSortOrder: StateFlow<SortOrderBasis> = _roomSortOrder.asStateFlow()

    private val _planSortOrder = MutableStateFlow<SortOrderBasis>(jp.co.valvilio.travel.andro.common.utils.PlanSortOrder.PLAN_RECOMMEND)
    /** Order of the plans tab's plans (sort sheet). */
    val planSortOrder: StateFlow<SortOrderBasis> = _planSortOrder.asStateFlow()

    /**
     * Filter chips above the rooms and plans: the room plan list's chosen filters (FilterPageTypeLambda's mode 1, the
     * dated page with a check-in, else the undated one), each change of which loads the rooms again (initialize).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val chipFilters: StateFlow<ChipFilterState> by lazy {
        _dateCondition.map { it.first }.distinctUntilChanged().transformLatest(FilterPageTypeLambda(1, getSelectedFiltersUseCase))
            .map { (it as List<*>).filterIsInstance<BaseFilter.Filter.Standalone>().toImmutableList() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())
    }

    /** The room plan list's page for the stay: dated with a check-in (FilterPageTypeLambda's rule). */
    private fun roomPlanListPage() =
        if (_dateCondition.value.first == null) FilterPageType.ROOM_PLAN_LIST_UNDATED else FilterPageType.ROOM_PLAN_LIST_DATED

    /** A tapped chip leaves the page's chosen filters (as the room detail's FilterSelectionHandler does); the rooms then load again. */
    fun removeChipFilter(filter: BaseFilter.Filter.Standalone) {
        when (filter) {
            is BaseFilter.Filter.Standalone.Generic -> getSelectedFiltersUseCase.selectedFiltersRepository.updateFilterState(filter, roomPlanListPage())
            is BaseFilter.Filter.Standalone.PriceRange ->
                getSelectedFiltersUseCase.selectedFiltersRepository.updatePriceRangeFilter(null, null, FilterPageType.ROOM_PLAN_LIST_DATED)
        }
    }

    /** Each shown plan by id, bookmarked or not (ProviderFlagMapper), checked again for each load of the rooms. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val planBookmarks: StateFlow<Map<Int, Boolean>> = _roomPlans.filterNotNull()
        .transformLatest { rooms -> mapProviderFlags(this@ProviderDetailViewModel, rooms.flatMap { it.plans.orEmpty() }.mapNotNull { it.planId?.toString() }.toSet()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * The rooms tab's rooms in the chosen order: loading, none, or loaded, with the promotions of the rooms shown (mode 6)
     * and which plans are bookmarked.
     */
    val roomsState: StateFlow<ProviderRoomsState> by lazy {
        combine(_roomPlans, _roomSortOrder, roomPromotionLoader.loadedItems, planBookmarks) { rooms, order, promotions, bookmarks ->
            when {
                rooms == null -> ProviderRoomsState.Loading
                rooms.isEmpty() -> ProviderRoomsState.Empty
                else -> ProviderRoomsFinished(rooms.sortedRooms(order), null, promotions, bookmarks)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ProviderRoomsState.Loading)
    }

    /**
     * The plans tab's plans, each with its rooms (PlanListToShow) and, once shown, their promotions (mode 7), in the
     * chosen order (FinishedState2), or PlanListLoading.
     */
    val plansState: StateFlow<MarkerSix> by lazy {
        combine(_roomPlans, _planSortOrder, promotionReminderRepository.loadedItems) { rooms, order, promotions ->
            if (rooms == null) {
                PlanListLoading
            } else {
                val plans = rooms.flatMap { room -> room.plans.orEmpty().map { room to it } }
                val sorted = plans.map { it.second }.sortedPlans(order)
                FinishedState2(sorted.map { plan -> plans.first { it.second === plan } }.toPlansToShow()
                    .map { it.copy(promotionDetailList = promotions[it.plan].orEmpty()) }, null)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PlanListLoading)
    }

    /** The plan whose points were tapped (ProviderEventHandler2's modes 3 and 8 set it, PointBreakdownCollector). */
    val pointBreakdownState = MutableStateFlow<PointBreakdownMaterial?>(null)

    /** Its point breakdown for the stay and guests (the sheet's), loaded as the room detail's (RoomPlanDataLoader, PointBreakdownEmitter3). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pointInfo: StateFlow<PointBreakdownState> = pointBreakdownState.filterNotNull().flatMapLatest { m ->
        getPointBreakdownUseCase.get().pointBreakdownStates(hotelNo, ProviderDetailSearch(_dateCondition.value.first, _dateCondition.value.second, _guestCondition.value), m)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PointBreakdownLoadingState)

    /** A sort order chosen on the sort sheet: a room order sorts the rooms, a plan order the plans; null (dismissed) keeps both. */
    fun selectSortOrder(order: SortOrderBasis?) {
        when (order) {
            is jp.co.valvilio.travel.andro.common.utils.RoomSortOrder -> _roomSortOrder.value = order
            is jp.co.valvilio.travel.andro.common.utils.PlanSortOrder -> _planSortOrder.value = order
            else -> Unit
        }
    }

    private val _reviewSummary = MutableStateFlow<ProviderReviewSummary?>(null)
    val reviewSummary: StateFlow<ProviderReviewSummary?> = _reviewSummary.asStateFlow()

    private val basicInfo: StateFlow<BasicInfo?> = _providerInfo.map { (it as? BasicInfoState.Loaded)?.basicInfo }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The accommodation's photos and videos (gallery tab). */
    val galleryImages: StateFlow<List<ProviderMedia>> = basicInfo.map { it?.media.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The first photos, shown above the overview. */
    val headerImages: StateFlow<List<ProviderMedia>> = galleryImages.map { it.take(HEADER_IMAGE_COUNT) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** How to get there (map tab). */
    val accessInfo: StateFlow<String?> = basicInfo.map { it?.access }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val facilities: StateFlow<List<String>> = basicInfo.map { it?.providerFacilities.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The accommodation's name (the share text's, YadoNewsActionLambda); empty until it is loaded. */
    val providerNameState: StateFlow<String> = basicInfo.map { it?.providerName.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * The rooms and plans tabs' states under the names the screen collects (the compiled body HotelDetailContent hands
     * them on as ProviderDetailScreen's room plan filter and room selection states).
     */
    val showShare: StateFlow<ProviderRoomsState> get() = roomsState
    val sticky: StateFlow<MarkerSix> get() = plansState

    private val _selectedTab = MutableStateFlow(
        when (tab) {
            ReviewTab.REVIEW -> ProviderDetailTab.REVIEW
            ReviewTab.PLANS, ReviewTab.ROOMS_AND_PLANS -> ProviderDetailTab.ROOMS_AND_PLANS
            null -> initialTab
        }
    )
    val selectedTab: StateFlow<ProviderDetailTab> = _selectedTab.asStateFlow()

    private val _roomPlanTab = MutableStateFlow(if (tab == ReviewTab.PLANS) RoomPlanTab.PLAN else roomPlanTab)
    val roomPlanTab: StateFlow<RoomPlanTab> = _roomPlanTab.asStateFlow()

    private val _theme = MutableStateFlow<Theme?>(null)
    /** The theme page asked for by themeId, once loaded. */
    val theme: StateFlow<Theme?> = _theme.asStateFlow()

    /**
     * How many news items the accommodation has, from the unfiltered list's total (the tree counts them from an
     * introduction call that is not in it).
     */
    private val _yadoNewsCount = MutableStateFlow(0)

    /**
     * The overview's sub-tabs in the tree's order (OverViewTabsLambda): basic information, news when there is
     * any (with a divider when a theme follows), and the theme when one was asked for and loaded.
     */
    val overviewSubTabs: StateFlow<ImmutableList<ProviderDetailOverViewSubTabBar>> = combine(_theme, _yadoNewsCount) { theme, newsCount ->
        buildList {
            add(ProviderDetailOverViewSubTabBar.BasicInformation)
            if (newsCount > 0) add(ProviderDetailOverViewSubTabBar.News(null, theme != null))
            if (theme != null) add(ProviderDetailOverViewSubTabBar.Theme(theme.id, theme.title, false))
        }.toImmutableList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf(ProviderDetailOverViewSubTabBar.BasicInformation))

    private val _selectedOverViewSubTab = MutableStateFlow<ProviderDetailOverViewSubTabBar>(ProviderDetailOverViewSubTabBar.BasicInformation)
    val selectedOverViewSubTab: StateFlow<ProviderDetailOverViewSubTabBar> = _selectedOverViewSubTab.asStateFlow()

    /** Position of the chosen sub-tab in the sub-tab bar, which the bar scrolls to. */
    val overviewSubTabIndex: StateFlow<Int> = combine(overviewSubTabs, _selectedOverViewSubTab) { tabs, selected ->
        tabs.indexOf(selected).coerceAtLeast(0)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The introduction the top bar's sub-tab bar follows (ProviderTopBarContent2). No client call serves the
     * introduction: its news count is the news list's total and its themes the theme loaded here.
     */
    val introduction: StateFlow<ProviderIntroductionState> = combine(_theme, _yadoNewsCount) { theme, newsCount ->
        IntroductionLoadedState(provider.data.ProviderIntroductionContent(newsCount, null, theme?.let { listOf(provider.data.PICTheme(it.id, it.title)) }))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, IntroductionIdleState)

    /** Check-in and check-out; both null for an undated search. */
    private val _dateCondition = MutableStateFlow<Pair<LocalDate?, LocalDate?>>(null to null)
    val dateCondition: StateFlow<Pair<LocalDate?, LocalDate?>> = _dateCondition.asStateFlow()

    private val _guestCondition = MutableStateFlow(Guests())
    val guestCondition: StateFlow<Guests> = _guestCondition.asStateFlow()

    /** The latest load error not shown yet (rooms, reviews, theme). */
    val error = MutableStateFlow<TravelError?>(null)

    private var initialized = false

    /** Loads everything once; later calls (recomposition, coming back) do nothing. */
    fun initialize() {
        if (initialized) return
        initialized = true
        loadProviderDetail()
        // The accommodation's search (dates and guests), as the results list hands it over: each one loads the rooms.
        viewModelScope.launch {
            searchRepository.providerDetailSearch.collect { search ->
                _dateCondition.value = search.checkInDate to search.checkOutDate
                _guestCondition.value = search.guests
                loadRooms()
            }
        }
        // Opened by a link: the search the detail starts with, and the link's tab and stay (deepLinkHandler).
        if (hasDeeplinkUri) viewModelScope.launch { deepLinkHandler(this@ProviderDetailViewModel, app.usecase.GetSearchFromBookmarkUseCase(searchRepository), searchUseCase) }
        viewModelScope.launch { chipFilters.drop(1).collect { loadRooms() } }
        loadYadoNewsFilter()
        // Every change of the chosen tags (news filter screen, chips) loads the list's first page again.
        viewModelScope.launch { yadoNewsFilterRepository.tags.collect { reloadYadoNews() } }
        viewModelScope.launch {
            when (val result = reviewApiClient.fetchProviderSummary(hotelNo.toString())) {
                is ApiResults.Success -> _reviewSummary.value = result.value
                is ApiResults.Failure -> error.value = result.error
            }
        }
        themeId.toIntOrNull()?.let { id ->
            viewModelScope.launch {
                when (val result = providerApiClient.fetchThemeData(hotelNo, id)) {
                    is ApiResults.Success -> {
                        val theme = result.value.theme
                        _theme.value = theme
                        themeState.value = LoadedThemeState(result.value)
                        // The tree (OverViewTabsLambda) selects the theme sub-tab that the themeId asked for.
                        selectSubTab(ProviderDetailOverViewSubTabBar.Theme(theme.id, theme.title, false))
                    }
                    is ApiResults.Failure -> error.value = result.error
                }
            }
        }
    }

    /** The client the detail's loaders read (the compiled app merges their use cases into one class, HolidayDataSource). */
    private val dataSource = GetYadoNewsFilterUseCase(providerApiClient)

    /** Loads the basic information through the code's loader (FetchResultMapper: loaded, or the load error). */
    fun loadProviderDetail() {
        _providerInfo.value = BasicInfoState.Loading
        viewModelScope.launch {
            FetchResultMapper(dataSource, this@ProviderDetailViewModel)(FlowCollector { _providerInfo.value = it as BasicInfoState })
        }
    }

    private var roomsJob: Job? = null

    /** Loads the rooms and plans for the current dates and guests; a newer load replaces one still running. */
    fun loadRooms() {
        _roomPlans.value = null
        val (checkIn, checkOut) = _dateCondition.value
        val guests = _guestCondition.value
        val page = roomPlanListPage()
        roomsJob?.cancel()
        roomsJob = viewModelScope.launch {
            // The page's chosen filters as request parameters (the code's GetFilterRequest.request, SearchRequestBuilder's filterRequest).
            val filterRequest = FilterRequestUseCase(getSelectedFiltersUseCase.selectedFiltersRepository).getFilterMap(page).first().orEmpty()
            when (val result = providerApiClient.fetchProviderRooms(
                hotelNo, checkIn?.toString(), checkOut?.toString(), guests.nAdults, guests.nRooms, filterRequest,
            )) {
                is ApiResults.Success -> _roomPlans.value = result.value
                is ApiResults.Failure -> {
                    _roomPlans.value = emptyList()
                    error.value = result.error
                }
            }
        }
    }

    /** Coming back to the screen retries a basic information load that failed. */
    fun onStart() {
        if (_providerInfo.value is BasicInfoState.Error) loadProviderDetail()
    }

    fun selectTab(tab: ProviderDetailTab) {
        _selectedTab.value = tab
    }

    fun selectSubTab(subTab: ProviderDetailOverViewSubTabBar) {
        _selectedOverViewSubTab.value = subTab
    }

    val googlePlayUtil: LocationProvider get() = googlePlayUtilProvider.get()

    /** The stay dates cleared (DetailCallback kind 0): the accommodation's search keeps its guests without dates, which loads the rooms again. */
    fun onResetCalendarEvent() {
        viewModelScope.launch {
            val search = searchRepository.getCurrentProviderDetailSearch()
            searchRepository.setProviderDetailSearch(search.copy(checkInDate = null, checkOutDate = null))
        }
    }

    fun selectRoomPlanTab(tab: RoomPlanTab) {
        _roomPlanTab.value = tab
    }

    /**
     * Dates or guests chosen on their selection screens (the code's GuestsDateSelectionHandler hands over the
     * chosen half with the other one as it is) become the accommodation's search, which loads the rooms again.
     */
    @Suppress("UNCHECKED_CAST")
    fun applySearchDates(dates: Pair<*, *>, guests: Guests) {
        val (checkIn, checkOut) = dates as Pair<LocalDate?, LocalDate?>
        viewModelScope.launch { searchRepository.setProviderDetailSearch(ProviderDetailSearch(checkIn, checkOut, guests)) }
    }

    /**
     * Shows a load error once in the snackbar, then forgets it: the code's effect (ErrorSnackbarEffect), whose
     * message follows the error (network or generic) and which forgets it once shown.
     */
    suspend fun showError(context: Context, snackbarHostState: SnackbarHostState, error: TravelError?) {
        ErrorSnackbarEffect(context, snackbarHostState, this, androidx.compose.runtime.mutableStateOf(error))()
    }

    /** The result handed back to the screen that opened this one. */
    fun createBackResult(hasSearchCondition: Boolean): ProviderDetailResultArgs = ProviderDetailResultArgs.INSTANCE

    /**
     * The new (dated) room-plan flow: a check-in is chosen (the screen's hasSearchCondition; PageVisitTracker
     * logs the _Dated pages by it).
     */
    val isNewRoomPlanFlow: Boolean get() = _dateCondition.value.first != null

    /** The accommodation's search as deepLinkHandler and ParseSearchQueryLambda set it. */
    val searchUseCase = app.search.SearchSettingsUseCase(searchRepository)
    val setProviderDetailSearchUseCase get() = searchUseCase
    val hasDeeplinkUri: Boolean get() = deeplinkUri != null
    /** Switched on by deepLinkHandler at the start. */
    val loadingFlow = MutableStateFlow(false)

    /** Resets the filters a list page inherited (the top bar's back, FilterResetAction). */
    val resetFiltersInheritanceUseCase get() = app.search.filter2.ResetFiltersInheritanceUseCase(getSelectedFiltersUseCase.selectedFiltersRepository)

    /** The network responses' cache, cleared on the top bar's back (FilterResetAction). */
    val roomAvailabilityCacheRepository get() = providerApiClient.cacheRepository

    /** Loads the basic information again (FilterResetAction, after emptying the news selection). */
    fun sendInitialLoadEvent() = loadProviderDetail()

    // ---- The rest of the screen's states (written from ProviderDetailScreen). Those whose data no
    // client call serves start at their empty value and stay there until one does. ----

    private val _navigationEvent = MutableStateFlow<Direction?>(null)
    /** A screen to open, set by the content's actions; observeNavigation opens it once. */
    val navigationEvent: StateFlow<Direction?> = _navigationEvent.asStateFlow()

    /** The deep link that opened the screen; observeNavigation handles it once per back stack entry. */
    val deeplinkEvent: StateFlow<Uri?> = MutableStateFlow(deeplinkUri).asStateFlow()

    val yadoNewsList: StateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList()).asStateFlow()

    private val _yadoNewsState = MutableStateFlow<YadoNewsState>(YadoNewsLoadingState)
    /** The news items loaded so far for the chosen tags and order (news sub-tab). */
    val yadoNewsState: StateFlow<YadoNewsState> = _yadoNewsState.asStateFlow()

    /** The news tags the list is filtered by. */
    val yadoNewsTags: StateFlow<Set<YadoNewsTag>> = yadoNewsFilterRepository.filterFlow

    private val _yadoNewsSortOrder = MutableStateFlow<SortOrderBasis>(YadoNewsSortOrder.DISPLAY_DESC)
    val yadoNewsSortOrder: StateFlow<SortOrderBasis> = _yadoNewsSortOrder.asStateFlow()

    private var yadoNewsPage = 0
    /** How many news items match the chosen tags (NewsListLoader emits it with every page). */
    val totalCountFlow = MutableStateFlow(0)
    private val newsListLoader = NewsListLoader(dataSource, this)
    private var yadoNewsJob: Job? = null

    /** Loads the news list's first page again (tags or order changed). */
    private fun reloadYadoNews() {
        yadoNewsJob?.cancel()
        yadoNewsPage = 0
        totalCountFlow.value = 0
        _yadoNewsState.value = YadoNewsLoadingState
        onLoadMoreNews()
    }

    /** Loads the next page of news (pages of 10, as the tree's LoadMoreNewsCollector asks), while more follow. */
    fun onLoadMoreNews() {
        if (yadoNewsJob?.isActive == true) return
        val loaded = (_yadoNewsState.value as? Loaded)?.data.orEmpty()
        if (yadoNewsPage > 0 && loaded.size >= totalCountFlow.value) return
        val tags = yadoNewsFilterRepository.tags.value
        yadoNewsJob = viewModelScope.launch {
            val request = SortParams(_yadoNewsSortOrder.value as YadoNewsSortOrder, tags.map { it.id })
            when (val result = newsListLoader(yadoNewsPage + 1, YADO_NEWS_PAGE_SIZE, request) as ApiResults<*, *>) {
                is ApiResults.Success -> {
                    yadoNewsPage++
                    if (tags.isEmpty()) _yadoNewsCount.value = totalCountFlow.value
                    @Suppress("UNCHECKED_CAST")
                    _yadoNewsState.value = Loaded(loaded + result.value as List<YadoNewsListItem>)
                    // The tree (OverViewTabsLambda): a link whose second part is "topic" opens on the news.
                    if (deeplinkSecondParam.equals("TOPIC", ignoreCase = true) && _yadoNewsCount.value > 0 && !topicShown) {
                        topicShown = true
                        selectSubTab(ProviderDetailOverViewSubTabBar.News(null, _theme.value != null))
                    }
                }
                is ApiResults.Failure -> if (loaded.isEmpty()) _yadoNewsState.value = Loaded(emptyList(), result.error as? TravelError)
            }
        }
    }

    private var topicShown = false

    /** The order chosen in the news sort sheet. */
    fun onYadoNewsSortOrderChange(order: YadoNewsSortOrder) {
        _yadoNewsSortOrder.value = order
        reloadYadoNews()
    }

    private val _yadoNewsFilter = MutableStateFlow<YadoNewsFilterResponse?>(null)
    /** The news tags of the accommodation with their counts, for the news filter chips. */
    val yadoNewsFilter: StateFlow<YadoNewsFilterResponse?> = _yadoNewsFilter.asStateFlow()

    private val _bookmarked = MutableStateFlow(fromBookmark)
    val bookmarked: StateFlow<Boolean> = _bookmarked.asStateFlow()
    val bookmarkDialog: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    /** The top bar's bookmark: adds the accommodation to the device's bookmarks (snackbar to the bookmarks tab) or removes it. */
    fun onBookmarkClick(bookmark: Boolean) {
        viewModelScope.launch {
            val id = hotelNo.toString()
            val result = if (bookmark) bookmarkRepository.get().addBookmark(id, null) else removeBookmarkUseCase.get().fetchBookmarkPlans(id, null)
            if (result !is ApiResults.Success) return@launch
            _bookmarked.value = bookmark
            if (bookmark) _event.value = ProviderDetailEvent.Bookmarked
        }
    }

    val mapState: StateFlow<BasicInfo?> = basicInfo

    /** The search the screen was opened with: dates and guests. */
    val searchCondition: StateFlow<Pair<Pair<LocalDate?, LocalDate?>, Guests>> by lazy {
        combine(_dateCondition, _guestCondition) { dates, guests -> dates to guests }
            .stateIn(viewModelScope, SharingStarted.Eagerly, _dateCondition.value to _guestCondition.value)
    }

    /** Rooms asked for, from the guest condition. */
    val roomCondition: StateFlow<Int> by lazy {
        _guestCondition.map { it.nRooms }.stateIn(viewModelScope, SharingStarted.Eagerly, _guestCondition.value.nRooms)
    }

    private val _vacancyFilter = MutableStateFlow(false)
    /** True when only plans with a vacancy for the chosen dates are listed. */
    val vacancyFilter: StateFlow<Boolean> = _vacancyFilter.asStateFlow()

    private val _customFilter = MutableStateFlow(0)
    /** How many times a custom filter came back from the filter screen. */
    val customFilter: StateFlow<Int> = _customFilter.asStateFlow()
    val customFilterResult: StateFlow<FiltersListResultArgs?> = MutableStateFlow<FiltersListResultArgs?>(null).asStateFlow()

    val planFilters: StateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList()).asStateFlow()

    /** Active filters: the vacancy filter counts as one. */
    val activeFiltersCount: StateFlow<Int> by lazy {
        _vacancyFilter.map { if (it) 1 else 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    val couponList: StateFlow<List<Coupon>> = MutableStateFlow<List<Coupon>>(emptyList()).asStateFlow()
    val couponState: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    val couponDialog: StateFlow<Coupon?> = MutableStateFlow<Coupon?>(null).asStateFlow()
    val bonusPrograms: StateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList()).asStateFlow()
    val campaigns: StateFlow<List<Campaign>> = MutableStateFlow<List<Campaign>>(emptyList()).asStateFlow()
    val searchData: StateFlow<Pair<Pair<LocalDate?, LocalDate?>, Guests>> get() = searchCondition

    /** The plans of the first room, cheapest first. */
    val recommendedPlans: StateFlow<List<Plan>> by lazy {
        _roomPlans.map { rooms -> rooms.orEmpty().firstOrNull()?.plans.orEmpty().sortedBy { it.price?.total?.amount?.toDouble() ?: Double.MAX_VALUE } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }
    val planDetail: StateFlow<Plan?> = MutableStateFlow<Plan?>(null).asStateFlow()

    private val _scrollTarget = MutableStateFlow<Int?>(null)
    /** Index in the plan list to scroll to. */
    val scrollTarget: StateFlow<Int?> = _scrollTarget.asStateFlow()

    val reviewFilter: StateFlow<SortOrderBasis?> = MutableStateFlow<SortOrderBasis?>(null).asStateFlow()
    val reviewList: StateFlow<ReviewListResponse?> = MutableStateFlow<ReviewListResponse?>(null).asStateFlow()
    val reviewSortFilter: StateFlow<SortOrderBasis?> = MutableStateFlow<SortOrderBasis?>(null).asStateFlow()
    val reviewPhotos: StateFlow<List<ProviderMedia>> = MutableStateFlow<List<ProviderMedia>>(emptyList()).asStateFlow()

    /** The reviews tab: the summary once loaded. */
    val reviewState: Flow<ReviewUiState> = _reviewSummary.map { summary ->
        if (summary == null) ReviewUiState.Initial else ReviewUiState.Loaded(summary)
    }

    /** The gallery tab's state (its photos by category), made when the tab is first shown. */
    val galleryStateHolder: GalleryStateHolder by lazy {
        GalleryStateHolder(viewModelScope, this, hotelNo, GetGalleryUseCase(providerApiClient))
    }

    private val _reviewContentState = MutableStateFlow<ReviewContentState>(ReviewContentEmpty)
    /** The reviews tab's list: the pages loaded so far for the chosen filters and order. */
    val reviewContentState: StateFlow<ReviewContentState> = _reviewContentState.asStateFlow()

    private val _reviewTotal = MutableStateFlow(0)
    /** How many reviews match the chosen filters (the list's total). */
    val reviewTotal: StateFlow<Int> = _reviewTotal.asStateFlow()

    private val _reviewSortOrder = MutableStateFlow(ReviewSort.entries.first())
    val reviewSortOrder: StateFlow<ReviewSort> = _reviewSortOrder.asStateFlow()

    /** The review filters chosen here or on the review filter screen (one store for both). */
    val selectedReviewFilters: StateFlow<List<FilterChipItem>> = reviewFilterRepository.filters

    private val _reviewsLikeInfo = MutableStateFlow<ImmutableMap<String, Pair<Int, Boolean>>>(persistentMapOf())
    /** Like count and liked flag of the reviews liked or unliked here, by review id. */
    val reviewsLikeInfo: StateFlow<ImmutableMap<String, Pair<Int, Boolean>>> = _reviewsLikeInfo.asStateFlow()

    private val _reportReviewState = MutableStateFlow<ReportReviewState>(DismissDialog)
    val reportReviewState: StateFlow<ReportReviewState> = _reportReviewState.asStateFlow()

    private val _reviewTopics = MutableStateFlow<List<FilterChipItem>>(emptyList())
    /** The topic chips of the reviews tab: the topics of the accommodation's review filters. */
    val reviewTopics: StateFlow<List<FilterChipItem>> = _reviewTopics.asStateFlow()

    private var reviewPageJob: Job? = null
    private var reviewListEnd = false

    /** The signed-in user (null: none); without one a like signs in first. */
    val userInfo: StateFlow<UserInfo?> = userRepositoryRef.userRepository.userInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, userRepositoryRef.userRepository.getStateFlow().replayCache.lastOrNull())

    /** The signed-in member's bonus program (null: none), as the tree's flows map the user (SearchFlowMapper stage 0). */
    val branoNex: StateFlow<BranoNex?> = userInfo.map { it?.branoNex }.stateIn(viewModelScope, SharingStarted.Eagerly, userInfo.value?.branoNex)

    /**
     * The hometown-tax landing sheet's content (HolidayDataSource.loadHolidayDays' modal, as ResultEmitter emits it),
     * this accommodation's links (ProviderListMapper's list) and the overview's banner (the promotions' android
     * banner, as GetHometownTaxPromotionCommon picks it); null where not served. Chosen: the banner only for an
     * accommodation with links, as the first commit's HotelDetailFragment shows it.
     */
    val hometownTaxModal: StateFlow<Modal?> = flow { emit((providerApiClient.getHometownTaxLanding() as? ApiResults.Success)?.value?.hometownTaxCommon?.modal) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val hometownTaxLinks: StateFlow<List<IchibaLink>?> = flow { emit((providerApiClient.getHometownTaxHotel(hotelNo) as? ApiResults.Success)?.value?.hometownTaxHotel?.ichibaLinksList) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val hometownTaxBanner: StateFlow<HometownTaxBanner?> = combine(hometownTaxLinks, flow { emit(providerApiClient.getPromotions()) }) { links, promotions ->
        (promotions as? ApiResults.Success)?.value?.hotelTop?.dated?.hometownTaxBanners?.firstOrNull { it.target == "android" }?.takeIf { !links.isNullOrEmpty() }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The like running (ReviewLikeClickHandler keeps only the latest like or unlike). */
    var likeJob: Job? = null
    val loginUseCase: LoginSession get() = loginSession.get()
    val updateReviewLikeStatusUseCase = UpdateReviewLikeStatusUseCase(reviewApiClient, userRepositoryRef)

    private val _reviewLikeAction = MutableStateFlow<ReviewLikeAction>(NoneAction)
    /** The like's step: waiting for the list after a sign-in, done, failed, or none. */
    val reviewLikeAction: StateFlow<ReviewLikeAction> = _reviewLikeAction.asStateFlow()

    private val _reviewId = MutableStateFlow("")
    /** The review to scroll to once the list has loaded (the one liked before a sign-in). */
    val reviewId: StateFlow<String> = _reviewId.asStateFlow()

    fun setReviewId(id: String) {
        _reviewId.value = id
    }

    /** A like's step; a done like flips the review's flag and count (FilterToggleReducer). */
    fun handleReviewAction(action: ReviewLikeAction) {
        _reviewLikeAction.value = action
        if (action is Success) viewModelScope.launch {
            _reviewsLikeInfo.value = FilterToggleReducer(this@ProviderDetailViewModel)(_reviewsLikeInfo.value, action).toImmutableMap()
        }
    }

    init {
        // A change of the chosen filters (here or on the filter screen) loads the list again from the start.
        viewModelScope.launch { reviewFilterRepository.filters.drop(1).collect { loadReviews(reset = true) } }
        // A sign-in or sign-out loads a shown list again: the like flags are the user's.
        viewModelScope.launch {
            userInfo.map { it?.accessToken != null }.distinctUntilChanged().drop(1).collect {
                if (_reviewContentState.value != ReviewContentEmpty) loadReviews(reset = true)
            }
        }
    }

    /**
     * Loads the next page of reviews (the first one when [reset]): POST /reviews/review/list for this
     * accommodation with the chosen filters split by kind, as the tree's review list loader does.
     */
    fun loadReviews(reset: Boolean = false) {
        if (reset) {
            reviewPageJob?.cancel()
            reviewListEnd = false
            _reviewContentState.value = ReviewContentEmpty
        } else if (reviewPageJob?.isActive == true || reviewListEnd) {
            return
        }
        val loaded = (_reviewContentState.value as? LoadedState)?.reviews.orEmpty()
        if (loaded.isEmpty() && _reviewTopics.value.isEmpty()) {
            viewModelScope.launch {
                (reviewApiClient.getReviewFilters(hotelNo.toString()) as? ApiResults.Success)?.let { _reviewTopics.value = it.value.topics }
            }
        }
        val filters = reviewFilterRepository.filters.value
        reviewPageJob = viewModelScope.launch {
            val body = ReviewListRequestBody(
                sortBy = _reviewSortOrder.value,
                offset = loaded.size,
                limit = REVIEW_PAGE_SIZE,
                requestFrom = ReviewListRequestFrom.PROVIDER_REVIEW,
                userId = null,
                providerId = hotelNo.toString(),
                keywords = filters.filterIsInstance<Keyword>().map { it.text }.toSet().ifEmpty { null },
                topics = filters.filterIsInstance<Topic>().map { it.topicName }.toSet().ifEmpty { null },
                stayedMonths = filters.filterIsInstance<AvailableMonth>().map { it.value.name.lowercase() }.toSet().ifEmpty { null },
                overallScores = null,
                purposes = filters.filterIsInstance<AmenityOption>().toSet().ifEmpty { null },
                companions = filters.filterIsInstance<CancellationOption>().toSet().ifEmpty { null },
                additionalInformation = null,
                ageRanges = filters.filterIsInstance<AgeGroup>().toSet().ifEmpty { null },
                genders = filters.filterIsInstance<Gender2>().toSet().ifEmpty { null },
            )
            val token = currentAccessToken()
            _reviewContentState.value = when (val result = reviewApiClient.fetchReviewList(body, token, ReviewListRequestFrom.PROVIDER_REVIEW.name)) {
                is ApiResults.Success -> {
                    val page = result.value.contents.orEmpty()
                    _reviewsLikeInfo.update { (it + page.associate { r -> r.id to (r.likeCount to r.isLiked) }).toImmutableMap() }
                    _reviewTotal.value = result.value.total
                    reviewListEnd = page.size < REVIEW_PAGE_SIZE
                    LoadedState(loaded + page, null)
                }
                is ApiResults.Failure -> {
                    reviewListEnd = true
                    LoadedState(loaded, result.error)
                }
            }
        }
    }

    /** The signed-in user's token, or null (no user stored yet, or signed out): the calls don't wait for a sign-in. */
    private fun currentAccessToken() = userRepositoryRef.userRepository.getStateFlow().replayCache.lastOrNull()?.accessToken

    /** A review order chosen on the sort sheet: the list loads again from the start. */
    fun onReviewSortChange(order: ReviewSort) {
        if (order == _reviewSortOrder.value) return
        _reviewSortOrder.value = order
        loadReviews(reset = true)
    }

    fun clearSelectedReviewFilters() {
        reviewFilterRepository.mutableFilters.value = emptyList()
    }

    fun updateReportReviewState(state: ReportReviewState) {
        _reportReviewState.value = state
    }

    /** Reports a review (after the confirm dialog); a report needs a signed-in user. */
    fun onReportReviewClick(reviewId: String) {
        _reportReviewState.value = app.review2.LoadingState
        viewModelScope.launch {
            val token = currentAccessToken()
            _reportReviewState.value = when {
                token == null -> ErrorDialogState
                reviewApiClient.reportReview(reviewId, "", token) is ApiResults.Success -> ReportReviewSuccess
                else -> ErrorDialogState
            }
        }
    }

    /** Prices are shown per night when the search is dated, else per stay. */
    val priceDisplay: StateFlow<Boolean> = _dateCondition.drop(1).map { it.first != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, isInitiallyDated)
    val roomFilter: StateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList()).asStateFlow()
    val planSort: StateFlow<SortOrderBasis?> = MutableStateFlow<SortOrderBasis?>(null).asStateFlow()

    private val _event = MutableStateFlow<ProviderDetailEvent?>(null)
    val event: StateFlow<ProviderDetailEvent?> = _event.asStateFlow()

    private val _locationSettings = MutableStateFlow(false)
    /** True once the device's location settings were found off. */
    val locationSettings: StateFlow<Boolean> = _locationSettings.asStateFlow()

    /** Guest review A/B pattern: B for odd accommodation numbers. */
    val isGuestReviewPatternB: Boolean get() = hotelNo % 2 == 1L

    /** Logs the tab's page visit that PageVisitTracker chose. */
    fun sendTracking(event: PageVisitEvent?) {
        event?.let { jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager.log(it) }
    }

    /** Opens the screen asked for (the deep link's tab and stay are deepLinkHandler's, at the start). */
    fun observeNavigation(
        navigator: DestinationsNavigator,
        hotelId: Long,
        deeplink: Uri?,
        restoredEntryId: MutableState<String>,
        navigation: Direction?,
    ) {
        if (navigation != null) {
            _navigationEvent.value = null
            navigator.navigate(navigation)
        }
    }

    suspend fun handleEvent(
        event: ProviderDetailEvent?,
        snackbarHostState: SnackbarHostState,
        snackbarMessage: String,
        snackbarAction: String,
        isVacancyFilter: Boolean,
        navigator: DestinationsNavigator,
        bottomTabNavigator: BottomTabNavigator,
        loginMessage: String,
        context: Context,
        settingsMessage: String,
    ) {
        if (event == null) return
        // Cleared once handled: the screen's effect is keyed by the event, so clearing it first cancelled the snackbar.
        when (event) {
            ProviderDetailEvent.Bookmarked -> {
                val result = snackbarHostState.showSnackbar(snackbarMessage, snackbarAction, duration = SnackbarDuration.Short)
                if (result == SnackbarResult.ActionPerformed) bottomTabNavigator.navigateToTab(BookmarkTab.PROVIDER)
            }
            ProviderDetailEvent.LoginRequired -> snackbarHostState.showSnackbar(loginMessage)
            ProviderDetailEvent.LocationSettingsOff -> {
                val result = snackbarHostState.showSnackbar(settingsMessage, snackbarAction)
                if (result == SnackbarResult.ActionPerformed) {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
        _event.value = null
    }

    /** A filter came back from the filter screen: the plans are loaded again. */
    fun applyCustomFilter(result: FiltersListResultArgs) {
        _customFilter.update { it + 1 }
        loadRooms()
    }

    fun applyVacancyFilter() {
        _vacancyFilter.value = true
        loadRooms()
    }

    /**
     * Dates and guests chosen on the vacancy calendar: only plans with a vacancy then are listed, loaded again for them
     * (saving them as the accommodation's search loads the rooms).
     */
    fun applyVacancyFilter(result: VacancyCalendarResultArgs) {
        applySearchDates((result.checkInDate ?: return applyVacancyFilter()) to result.checkOutDate, result.guests)
        _vacancyFilter.value = true
    }

    /** Back from the re-search screen, which saved the new search: its dates and guests become the accommodation's search. */
    fun reSearch(result: ProviderReSearchResultArgs) {
        viewModelScope.launch {
            val search = searchRepository.getLastSearch() ?: return@launch
            searchRepository.setProviderDetailSearch(ProviderDetailSearch(search.checkInDate, search.checkOutDate, search.guests))
        }
    }

    suspend fun scrollTo(target: Int?, planListState: LazyListState) {
        if (target == null) return
        _scrollTarget.value = null
        planListState.scrollToItem(target)
    }

    fun onLocationSettingsOff() {
        _locationSettings.value = true
        _event.value = ProviderDetailEvent.LocationSettingsOff
    }

    private fun loadYadoNewsFilter() {
        viewModelScope.launch {
            when (val result = providerApiClient.fetchYadoNewsFilter(hotelNo)) {
                is ApiResults.Success -> _yadoNewsFilter.value = result.value
                is ApiResults.Failure -> Unit
            }
        }
    }

    // ---- ProviderEventHandler2's loads ----

    /** The clients of the sub-tab loads (SubTabBarLoader): the compiled app merges these use cases into one class. */
    val getThemeDataUseCase: GetYadoNewsFilterUseCase get() = dataSource
    val getAccommodationExperienceStatusUseCase: GetYadoNewsFilterUseCase get() = dataSource
    val getAccommodationExperienceUseCase: GetYadoNewsFilterUseCase get() = dataSource

    /** The experience sub-tab's page, set by SubTabBarLoader when the tab is chosen (a spinner until then). */
    val accommodationExperienceState = MutableStateFlow<AccommodationExperienceState>(NotAvailableState)

    /** The theme sub-tab's page: the theme loaded at the start, then SubTabBarLoader's load when the tab is chosen. */
    val themeState = MutableStateFlow<ThemeState>(TopPlanToShowObject)

    val getProviderDetailSearchUseCase = GetProviderDetailSearchUseCase(searchRepository)
    val getPromotionDetailUseCase: GetPromotionDetailUseCase get() = promotionDetailUseCase.get()

    /**
     * Promotions (CouponPlanCollector) of the loaded rooms' plans that [plan] picks, in the rooms that [room] picks,
     * once the rooms are loaded. The top plans and rooms name their plan and room only, so theirs come from here.
     */
    private suspend fun loadedPromotions(room: (ProviderRoom) -> Boolean, plan: (Plan) -> Boolean): List<PromotionDetail> =
        _roomPlans.filterNotNull().first().filter(room)
            .flatMap { CouponPlanCollector(this).collect(it.copy(plans = it.plans?.filter(plan))) }

    /*
     * Each pair loads promotions, then member rates, once per key (LazyLoader): a top plan (mode 2), a top room
     * (mode 18), a room (mode 6, RoomLoadAction) and a plan (mode 7, loadInitialData). No client call serves member
     * rates, so the second of each loads an empty list.
     */
    val primaryLoader = LazyLoader<ProviderTopPlan, List<PromotionDetail>> { top -> flowOf(loadedPromotions({ true }, { it.planId == top.planId })) }
    val secondaryLoader = LazyLoader<ProviderTopPlan, List<MemberRateData>> { flowOf(emptyList()) }
    val topRoomLoader = LazyLoader<ProviderTopRoom, List<PromotionDetail>> { top -> flowOf(loadedPromotions({ it.roomCode == top.roomCode }, { true })) }
    val roomPriceLoader = LazyLoader<ProviderTopRoom, List<MemberRateData>> { flowOf(emptyList()) }
    val roomPromotionLoader = LazyLoader<ProviderRoom, List<PromotionDetail>> { flowOf(CouponPlanCollector(this).collect(it)) }
    val roomMemberRateLoader = LazyLoader<ProviderRoom, List<MemberRateData>> { flowOf(emptyList()) }
    val promotionReminderRepository = LazyLoader<ProviderPlan, List<PromotionDetail>> { p ->
        // In the order of the plan's rooms, as its card reads them (the first room, then PlanRoomListContent's by index).
        flowOf(p.rooms?.flatMap { r -> loadedPromotions({ it.roomCode == r.roomCode }, { it.planId == p.planId }) }
            ?: loadedPromotions({ true }, { it.planId == p.planId }))
    }
    val providerPromotionReminderRepository = LazyLoader<ProviderPlan, List<MemberRateData>> { flowOf(emptyList()) }

    /** The old reviews tab's filter conditions (ProviderEventHandler2 mode 9). */
    val oldReviewFilterRepository = FilterSectionsBuilder(Clock.systemDefaultZone())

    /** Coupon codes submitted on the overview (ProviderEventHandler2 mode 10); a failure shows in the snackbar. */
    val codeHandler = CouponCodeHandler(viewModelScope, providerApiClient) { onError(it) }

    fun onError(error: TravelError) {
        this.error.value = error
    }

    /** What the screen tells the user once (snackbar). */
    sealed interface ProviderDetailEvent {
        data object Bookmarked : ProviderDetailEvent
        data object LoginRequired : ProviderDetailEvent
        data object LocationSettingsOff : ProviderDetailEvent
    }

    @AssistedFactory
    interface Factory {
        fun create(
            navBackStackEntry: NavBackStackEntry,
            hotelNo: Long,
            tab: ReviewTab?,
            initialTab: ProviderDetailTab,
            @Assisted("deeplinkSecondParam") deeplinkSecondParam: String,
            @Assisted("fromBookmark") fromBookmark: Boolean,
            roomPlanTab: RoomPlanTab,
            @Assisted("isInitiallyDated") isInitiallyDated: Boolean,
            @Assisted("themeId") themeId: String,
        ): ProviderDetailViewModel
    }

    companion object {
        /**
         * The bookmark event (the top bar's HotelTopTrackingHandler: the page [name] on the "Product" pages), then the
         * wishlist event, as the booking detail's ReservationDetailViewModel4.logBookmarkEvent logs them (its heart,
         * ReservationDetailViewModel3, passes that detail's "Account" and "BookingDetail").
         */
        @JvmStatic
        @JvmOverloads
        fun logBookmarkEvent(name: String, isBookmarked: Boolean, hotelNo: Long?, navigation: Any?, siteSection: String = "Product") {
            val analytics = jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
            val action = if (isBookmarked) jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType.ADD else jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType.REMOVE
            analytics.log(jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent(siteSection, name, action, jp.co.valvilio.travel.andro.analytics.core.BookmarkType.PROVIDER))
            analytics.log(jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent(if (isBookmarked) "add_to_wishlist" else "remove_from_wishlist", hotelNo))
        }

        /** Shows [error] once in the snackbar (showError forgets it once shown). */
        @JvmStatic
        fun setErrorOnce(owner: ProviderDetailViewModel, error: TravelError) {
            owner.error.value = error
        }

        private const val HEADER_IMAGE_COUNT = 5
        private const val REVIEW_PAGE_SIZE = 20
        private const val YADO_NEWS_PAGE_SIZE = 10
    }
}

/** A plan's point breakdown for the stay and guests, loading first; the code's PointBreakdownEmitter3 maps each answer. */
internal fun GetPointBreakdownUseCase.pointBreakdownStates(providerId: Long, search: ProviderDetailSearch, m: PointBreakdownMaterial): Flow<PointBreakdownState> =
    getPointBreakdown(providerId, search, m.basePointRate, m.originalPrice, m.toMembershipDiscountedTotalCharge(), m.toDiscountedAmount(), m.paymentType)
        .transform<ApiResults<PointBreakdown, TravelError>, PointBreakdownState> { PointBreakdownEmitter3()(this, it) }.onStart { emit(PointBreakdownLoadingState) }
