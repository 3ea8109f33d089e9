package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepositoryHolder
import app.auth.session2.UserRepositoryRef
import app.search.SearchSettingsUseCase
import app.search.filter2.FilterFlowFactory
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import app.search.flow2.SearchParams
import analytics2.ObjectWrapper
import app.data.CheckBookmarkUseCase
import java.time.Duration
import jp.co.valvilio.travel.andro.common.utils.LazyLoader
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class PlanDetailViewModel internal constructor(
    providerId: Long,
    providerName: String,
    planIndex: Int?,
    initialPlanName: String,
    planName: String?,
    isMemberOnly: Boolean,
    private val updatePriceRangeFilterUseCase: UpdatePriceRangeUseCase,
    private val updateFilterStateUseCase: UpdateFilterStateUseCase,
    private val setProviderDetailSearchUseCase: SearchSettingsUseCase,
    private val addBookmarkUseCase: BookmarkRepositoryHolder,
    private val removeBookmarkUseCase: BookmarkPlansRepository,
    checkBookmarkUseCaseFlow: CheckBookmarkUseCase,
    getPromotionDetailUseCase: ObjectWrapper,
    getProviderDetailSearchUseCase: PointsContext,
    getPointBreakdownUseCase: PointsContext,
    resetFiltersInheritanceUseCase: UpdatePriceRangeUseCase,
    getDaysBetweenCheckInOutDates: ApiProvider,
    getPlanDetailsUseCase: SearchParams,
    getSelectedFiltersUseCase: FilterFlowFactory,
    getUserInfoUseCase: UserRepositoryRef,
    getBestMemberRateUseCase: ApiClient,
    roomsLoaderFactory: LazyLoader.LoadCouponsUseCaseFactory
) : ViewModel() {
    internal val providerId: Long = providerId
    internal val providerName: String = providerName
    internal val planIndex: Int? = planIndex
    internal val initialPlanName: String = initialPlanName
    internal val planName: String? = planName
    internal val isMemberOnly: Boolean = isMemberOnly
    private val checkBookmarkUseCase: CheckBookmarkUseCase = checkBookmarkUseCaseFlow
    private val getPromotionDetailUseCase: ObjectWrapper = getPromotionDetailUseCase
    private val getProviderDetailSearchUseCase: PointsContext = getProviderDetailSearchUseCase
    private val getPointBreakdownUseCase: PointsContext = getPointBreakdownUseCase
    private val resetFiltersInheritanceUseCase: UpdatePriceRangeUseCase =
        resetFiltersInheritanceUseCase
    /**
     * Seeded with one replayed Unit, so combine in roomPlansState gets a value at once and the
     * first load starts without an explicit refresh.
     */
    val refreshTrigger: MutableSharedFlow<Unit> = run {
        val _refreshTrigger = MutableSharedFlow<Unit>(replay = 1)
        _refreshTrigger.tryEmit(Unit)
        _refreshTrigger
    }
    /**
     * Unlike refreshTrigger, this has no initial value, so couponFlow stays Loading until
     * something emits here.
     */
    val reloadTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    internal val roomSortOrder: MutableStateFlow<RoomSortOrder> =
        MutableStateFlow(RoomSortOrder.ROOM_CHARGE_ASC)
    internal val memberFlag: MutableStateFlow<Boolean> = MutableStateFlow(isMemberOnly)
    /**
     * A change in stay length, dates or guests each fires refreshTrigger, so room plans reload.
     * Until the first non-null value the duration reads as one day.
     */
    val stayDurationFlow: StateFlow<Duration> = getDaysBetweenCheckInOutDates()
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { days -> Duration.ofDays(days) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ofDays(1L))
    /**
     * The initial null to null pair means "no dates", which selectedFiltersFlow below maps to
     * hasDates = false.
     */
    val datesFlow = getProviderDetailSearchUseCase.dates
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { it.checkInDate to it.checkOutDate }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null to null)
    val guestsFlow: StateFlow<Guests> = getProviderDetailSearchUseCase.searchConditions
        .map { it?.guestConditions }
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { it.toGuests() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Guests())
    internal val sortOrderFlow: StateFlow<RoomSortOrder> = roomSortOrder
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomSortOrder.ROOM_CHARGE_ASC)
    internal val roomsLoader = roomsLoaderFactory.create {
        this@PlanDetailViewModel.getPromotionDetailUseCase(this@PlanDetailViewModel.providerId)
    }
    /**
     * Emits null first, so availabilityFlow can emit before any point breakdown arrives.
     * transformLatest cancels a breakdown still running when the search changes.
     */
    private val searchResultsFlow = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .distinctUntilChanged()
        .transformLatest { search ->
            emit(this@PlanDetailViewModel.getPointBreakdownUseCase(search))
        }
        .onStart { emit(null) }
    val searchTrigger: MutableSharedFlow<SearchEvent> = MutableSharedFlow(replay = 1)
    private val searchEventState = searchTrigger
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchEvent.None)
    /**
     * Entering the Search state also fires refreshTrigger before reporting true.
     */
    internal val isLoadingFlow: StateFlow<Boolean> = searchEventState
        .map { it is SearchEvent.Search }
        .transformLatest { searching ->
            if (searching) {
                refreshTrigger.emit(Unit)
            }
            emit(searching)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    internal val selectedFiltersFlow = datesFlow
        .map { it.first != null && it.second != null }
        .flatMapLatest { hasDates -> getSelectedFiltersUseCase(hasDates) }
        .toSelectedFilterList()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * memberFlag is read only when the sort order changes; changing memberFlag alone does not
     * refetch. Errors are dropped and end the flow. With replay 0, a late collector sees only
     * later values.
     */
    internal val planDetailsFlow: SharedFlow<PlanDetails?> = roomSortOrder
        .flatMapLatest { sortOrder -> getPlanDetailsUseCase(sortOrder, memberFlag.value) }
        .catch { }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)
    internal val bestMemberRateFlow = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .transformLatest { search ->
            emit(
                getBestMemberRateUseCase.getProviderBestAvailablePlanMemberDetailPrice(
                    this@PlanDetailViewModel.providerId,
                    search
                )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Each search, refresh or filter change emits Loading, then Loaded. The sort order is sampled
     * as the current value, not used as a trigger.
     */
    private val roomPlansState = combine(
        getProviderDetailSearchUseCase.searchRepository.getProviderDetailSearch(),
        refreshTrigger,
        selectedFiltersFlow
    ) { search, _, filters -> search to filters }
        .transformLatest { (search, filters) ->
            emit(RoomPlansState.Loading)
            emit(RoomPlansState.Loaded(search, filters, roomSortOrder.value))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomPlansState.Loading)
    /**
     * The search result value is ignored; combining only makes the state re-emit when a new
     * breakdown arrives.
     */
    internal val availabilityFlow = combine(roomPlansState, searchResultsFlow) { state, _ -> state }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomPlansState.Loading)
    /**
     * memberFlag is sampled at each search emission. Until the first search the pair is null to
     * true.
     */
    internal val bookingDatesFlow = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .transformLatest { search -> emit(search.checkInDate to memberFlag.value) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, true))
    /**
     * A non-null planName is shown before the details load. Null details fall back to
     * initialPlanName.
     */
    internal val planNameFlow = planDetailsFlow
        .transformLatest { planDetails ->
            emit(planDetails?.name ?: this@PlanDetailViewModel.initialPlanName)
        }
        .onStart { this@PlanDetailViewModel.planName?.let { emit(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialPlanName)
    /**
     * Null details or priceState emit nothing, so the last known price state stays.
     */
    internal val priceTypeFlow = planDetailsFlow
        .transformLatest { planDetails -> planDetails?.priceState?.let { emit(it) } }
        .onStart { emit(PlanPriceState.None) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlanPriceState.None)
    internal val couponFlow = reloadTrigger
        .transformLatest {
            emit(CouponState.Loading)
            emit(
                this@PlanDetailViewModel.getPromotionDetailUseCase(
                    this@PlanDetailViewModel.providerId
                )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CouponState.Loading)
    internal val userInfoFlow = getUserInfoUseCase.repository.userInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Runs in viewModelScope, so the update is not tied to the caller and is cancelled only when
     * the ViewModel is cleared.
     */
    internal fun onDatesAndGuestsChanged(dates: Pair<*, *>, guests: Guests) {
        viewModelScope.launch { setProviderDetailSearchUseCase(dates, guests) }
    }
}
