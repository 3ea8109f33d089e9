package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepository4
import app.profile.models.UserInfo
import app.promotion.ui.PointBreakdownLoadingState
import app.promotion.ui.PointBreakdownState
import app.promotion.usecase.GetPointBreakdownUseCase
import app.promotion.usecase.GetPromotionDetailUseCase
import app.provider.usecase.GetProviderDetailSearchUseCase
import app.result.ApiResults
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import app.search.SearchSettingsUseCase
import app.search.filter2.ResetFiltersInheritanceUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.LazyLoader
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import provider.data.Plan
import provider.data.ProviderApiClient
import provider.data.RoomFeature

/**
 * State of the room detail screen (written from its callers, RoomDetailScreen and its content): the
 * room and its plans come from the accommodation's rooms for the dates and guests searched
 * (ProviderApiClient.fetchProviderRooms). The stay is always dated: without dates in the
 * accommodation's search, tonight for one night. A back press first clears guests chosen here.
 */
@HiltViewModel(assistedFactory = RoomViewModel.Factory::class)
class RoomViewModel @AssistedInject constructor(
    @Assisted val providerId: Long,
    @Assisted("providerName") val providerName: String,
    @Assisted("roomCode") val roomCode: String,
    @Assisted("roomName") val initialRoomName: String,
    private val providerApiClient: ProviderApiClient,
    val searchUseCase: SearchSettingsUseCase,
    getUserInfoUseCase: UserRepositoryRef,
    private val bookmarkRepository: Provider<BookmarkRepository4>,
    // The header's close (RoomPlanFilterResetAction) resets the room plan list's filter inheritance.
    val resetFiltersInheritanceUseCase: ResetFiltersInheritanceUseCase,
    // Each shown plan's coupon or campaign price, points and reservability (PromotionDetailLoader).
    val getProviderDetailSearchUseCase: GetProviderDetailSearchUseCase,
    val getPromotionDetailUseCase: GetPromotionDetailUseCase,
    // Which of the room's plans are bookmarked (ProviderPlanCollector).
    val checkBookmarkUseCase: app.bookmark.BookmarkRepository3,
    // A plan's points breakdown for the stay (PointBreakdownEmitter's material).
    private val getPointBreakdownUseCase: Provider<GetPointBreakdownUseCase> = Provider { error("no point breakdown here") },
) : ViewModel() {

    private val _dateInfo = MutableStateFlow(LocalDate.now().let { it to it.plusDays(1) })
    /** Check-in and check-out of the stay the plans are priced for. */
    val dateInfoState: StateFlow<Pair<LocalDate, LocalDate>> = _dateInfo.asStateFlow()

    val stayDaysState: StateFlow<Duration> = _dateInfo
        .map { (checkIn, checkOut) -> Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut).coerceAtLeast(1L)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ofDays(1L))

    private val searchGuests = MutableStateFlow(Guests())
    private val chosenGuests = MutableStateFlow<Guests?>(null)
    /** The guests chosen on this screen (null until chosen), and the guests the plans are priced for. */
    val guestsState: StateFlow<Pair<Guests?, Guests>> = combine(chosenGuests, searchGuests) { chosen, search -> chosen to (chosen ?: search) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null to Guests())

    private val rooms = MutableStateFlow<ApiResults<List<ProviderRoom>, TravelError>?>(null)
    private val room: StateFlow<ProviderRoom?> = rooms
        .map { (it as? ApiResults.Success)?.value?.firstOrNull { room -> room.roomCode == roomCode } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The room, once loaded; an unknown room code is an error. */
    val screenState: StateFlow<RoomScreenState> = rooms.map { result ->
        when (result) {
            null -> RoomScreenState.Loading
            is ApiResults.Failure -> RoomScreenState.Error(result.error)
            is ApiResults.Success -> result.value.firstOrNull { it.roomCode == roomCode }?.let {
                RoomScreenState.Loaded(
                    RoomFeatureModel(
                        it.roomFeature(),
                        it.roomCapacityMin, it.roomCapacityMax, it.roomMedia?.toImmutableList(), it.roomDescription, it.roomFacilities,
                    ),
                    it.roomName,
                )
            } ?: RoomScreenState.Error(TravelError.Other(IllegalStateException("No room $roomCode")))
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RoomScreenState.Loading)

    private val _planSortOrder = MutableStateFlow<SortOrderBasis>(PlanSortOrder.PLAN_CHARGE_ASC)
    val planSortOrder: StateFlow<SortOrderBasis> = _planSortOrder.asStateFlow()

    /** The promotion detail of each plan shown (onPlanDisplayed), loaded once a plan. */
    val plansLoader = LazyLoader<Plan, PromotionDetail?> { PromotionDetailLoader(this)(it) }

    /** Each of the room's plans by id, bookmarked or not (ProviderPlanCollector), checked again for each load. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val planBookmarks: StateFlow<Map<Int, Boolean>> = room.filterNotNull()
        .transformLatest { ProviderPlanCollector(this@RoomViewModel).collect(this, it.plans.orEmpty().mapNotNull { plan -> plan.planId?.toString() }.toSet()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * The room's plans for the stay in the chosen order (the sort sheet's), cheapest first at the start, each with
     * its promotion once loaded and whether it is bookmarked (no member rate reaches this screen).
     */
    val planListState: StateFlow<PlanState> = combine(rooms, _planSortOrder, plansLoader.loadedItems, planBookmarks) { result, order, promotions, bookmarks ->
        when (result) {
            null -> PlanState.Loading
            is ApiResults.Failure -> PlanState.Error(result.error)
            is ApiResults.Success -> PlanState.Loaded(
                result.value.firstOrNull { it.roomCode == roomCode }?.plans.orEmpty().sortedPlans(order)
                    .map { RoomDetailPlanToShow(it, promotions[it], null, it.planId?.let { id -> bookmarks[id] } == true) }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PlanState.Loading)

    private val _providerInfo = MutableStateFlow<RoomProviderInfo?>(null)
    /** The accommodation; no bonus programme call is served to this screen, so branoNex stays null. */
    val providerInfoState: StateFlow<RoomProviderInfo?> = _providerInfo.asStateFlow()

    val userInfoState: StateFlow<UserInfo?> = getUserInfoUseCase.userRepository.userInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _bookingState = MutableStateFlow(false)
    /** True while a plan's booking is being opened. */
    val bookingState: StateFlow<Boolean> = _bookingState.asStateFlow()

    /** The plan whose points were tapped (PointBreakdownEmitter). */
    val planSelectionEvents = MutableSharedFlow<PointBreakdownMaterial>(extraBufferCapacity = 1)

    /** Its point breakdown for the stay and guests (PointBreakdownEmitter3). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val priceSummaryState: StateFlow<PointBreakdownState> = planSelectionEvents.flatMapLatest { m ->
        getPointBreakdownUseCase.get().pointBreakdownStates(providerId, ProviderDetailSearch(_dateInfo.value.first, _dateInfo.value.second, chosenGuests.value ?: searchGuests.value), m)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PointBreakdownLoadingState)

    /** No member-rate call is served to this screen: it stays empty. */
    val memberRateState: StateFlow<MemberRateData?> = MutableStateFlow<MemberRateData?>(null).asStateFlow()
    val chipFilters: StateFlow<ChipFilterState> = MutableStateFlow<ChipFilterState>(persistentListOf()).asStateFlow()

    private val _bookmarkEvents = MutableSharedFlow<BookmarkResult>(extraBufferCapacity = 1)
    val bookmarkEvents: SharedFlow<BookmarkResult> = _bookmarkEvents.asSharedFlow()

    /** Plans the screen showed, oldest first; no analytics SDK is in the build. */
    val displayedPlans = mutableListOf<Int?>()

    private var loadJob: Job? = null

    /** A reload asked for (the error snackbar's action, TravelErrorDialogEffect). */
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            when (val result = providerApiClient.fetchProviderDetail(providerId)) {
                is ApiResults.Success -> _providerInfo.value = RoomProviderInfo(result.value, null)
                is ApiResults.Failure -> Unit
            }
        }
        loadPlans()
        viewModelScope.launch { refreshTrigger.collect { loadPlans() } }
    }

    /** Loads the room and its plans for the current dates and guests. */
    fun loadPlans() {
        rooms.value = null
        val (checkIn, checkOut) = _dateInfo.value
        val guests = chosenGuests.value ?: searchGuests.value
        // A newer load replaces one still running, so an older answer never overwrites it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            rooms.value = providerApiClient.fetchProviderRooms(
                providerId, checkIn.toString(), checkOut.toString(), guests.nAdults, guests.nRooms,
            )
        }
    }

    /** The accommodation's search (from the repository): its dates and guests price the plans. */
    fun toSearchCondition(search: ProviderDetailSearch): ProviderDetailSearch {
        val dates = search.checkInDate?.let { checkIn -> checkIn to (search.checkOutDate ?: checkIn.plusDays(1)) } ?: _dateInfo.value
        if (dates != _dateInfo.value || search.guests != searchGuests.value) {
            _dateInfo.value = dates
            searchGuests.value = search.guests
            loadPlans()
        }
        return search
    }

    fun onDateResult(result: DateSelectionResultArgs, current: Pair<LocalDate, LocalDate>) {
        val checkIn = result.checkInDate ?: return
        val dates = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        if (dates == current) return
        _dateInfo.value = dates
        saveSearch()
        loadPlans()
    }

    fun onGuestResult(result: GuestSelectionResultArgs, current: Pair<Guests?, Guests>) {
        if (result.guests == current.second) return
        chosenGuests.value = result.guests
        saveSearch()
        loadPlans()
    }

    fun onVacancyResult(result: VacancyCalendarResultArgs) {
        val checkIn = result.checkInDate ?: return
        _dateInfo.value = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        chosenGuests.value = result.guests
        saveSearch()
        loadPlans()
    }

    /** Back with guests chosen here: the guests go back to the search's, and the plans are priced again. */
    fun clearGuests() {
        chosenGuests.value = null
        loadPlans()
    }

    fun onSortOrderChange(sortOrder: SortOrderBasis) {
        _planSortOrder.value = sortOrder
    }

    fun onPlanDisplayed(plan: Plan) {
        displayedPlans += plan.planId
        viewModelScope.launch { plansLoader.load(plan) }
    }

    /** Adds a plan bookmark through the bookmark repository. */
    fun addBookmark(planId: Int) {
        viewModelScope.launch {
            val result = bookmarkRepository.get().addBookmark(providerId.toString(), planId.toString())
            _bookmarkEvents.emit(if (result is ApiResults.Success) BookmarkResult.Added else BookmarkResult.Failed)
        }
    }

    /** Removes a plan bookmark through the remove use case (BookmarkPlansRepository, over the same clients). */
    fun removeBookmark(planId: Int) {
        viewModelScope.launch {
            val remove = bookmarkRepository.get().run { BookmarkPlansRepository(bookmarkApiClient, getUserInfoUseCase, getDeviceIdUseCase) }
            val result = remove.fetchBookmarkPlans(providerId.toString(), planId.toString())
            _bookmarkEvents.emit(if (result is ApiResults.Success) BookmarkResult.Removed else BookmarkResult.Failed)
        }
    }

    private fun saveSearch() {
        val (checkIn, checkOut) = _dateInfo.value
        viewModelScope.launch {
            searchUseCase.setProviderDetailSearch(ProviderDetailSearch(checkIn, checkOut, chosenGuests.value ?: searchGuests.value))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            providerId: Long,
            @Assisted("providerName") providerName: String,
            @Assisted("roomCode") roomCode: String,
            @Assisted("roomName") roomName: String,
        ): RoomViewModel
    }
}

/** The room's features as RoomFeatureItems reads them (the room detail's header and the rooms tab's rows). */
internal fun ProviderRoom.roomFeature() = RoomFeature(roomType, roomSize, roomSizeUnit, bathroomType, isSmoking, isNonSmoking, roomTags)
