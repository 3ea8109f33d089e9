package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.bookmark.BookmarkRepository4
import app.promotion.ui.PointBreakdownLoadingState
import app.promotion.ui.PointBreakdownState
import app.result.ApiResults
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import app.search.SearchSettingsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import provider.data.Plan
import provider.data.ProviderApiClient

/**
 * State of the plan detail screen (PlanDetailKt). The plan and the rooms it is sold with come from
 * the accommodation's rooms for the dates and guests searched (ProviderApiClient.fetchProviderRooms);
 * a room-only room code narrows the rooms to that one. The plan detail always shows a dated stay:
 * without dates in the accommodation's search, tonight for one night.
 *
 * The constructor's arguments come from the destination through Factory.create: providerId,
 * planIndex (the plan id, null to find the plan by initialPlanName), providerName, initialPlanName,
 * roomOnlyRoomCode, and fromBookmark (opened from the bookmarks: the plan starts bookmarked).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = PlanDetailViewModel.Factory::class)
class PlanDetailViewModel @AssistedInject constructor(
    @Assisted providerId: Long,
    @Assisted planIndex: Int?,
    @Assisted("providerName") providerName: String,
    @Assisted("initialPlanName") initialPlanName: String,
    @Assisted("roomOnlyRoomCode") roomOnlyRoomCode: String?,
    @Assisted fromBookmark: Boolean,
    private val providerApiClient: ProviderApiClient,
    val searchUseCase: SearchSettingsUseCase,
    getUserInfoUseCase: UserRepositoryRef,
    private val bookmarkRepository: Provider<BookmarkRepository4>,
) : ViewModel() {
    internal val providerId: Long = providerId
    internal val providerName: String = providerName
    internal val planIndex: Int? = planIndex
    internal val initialPlanName: String = initialPlanName
    internal val roomOnlyRoomCode: String? = roomOnlyRoomCode

    private val _stayDates = MutableStateFlow(LocalDate.now().let { it to it.plusDays(1) })
    /** Check-in and check-out of the stay shown. */
    val stayDates: StateFlow<Pair<LocalDate, LocalDate>> = _stayDates.asStateFlow()

    /** Nights between check-in and check-out. */
    val stayDuration: StateFlow<Duration> = _stayDates
        .map { (checkIn, checkOut) -> Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut).coerceAtLeast(1L)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ofDays(1L))

    private val _guestSelection = MutableStateFlow<Pair<Guests?, Guests>>(null to Guests())
    /** The guests chosen on this screen (null until chosen), and the guests the rooms are priced for. */
    val guestSelection: StateFlow<Pair<Guests?, Guests>> = _guestSelection.asStateFlow()

    private val _roomSortOrder = MutableStateFlow<SortOrderBasis>(RoomSortOrder.ROOM_CHARGE_ASC)
    val roomSortOrder: StateFlow<SortOrderBasis> = _roomSortOrder.asStateFlow()

    /** The accommodation's rooms with their plans; null while loading. */
    private val rooms = MutableStateFlow<ApiResults<List<ProviderRoom>, TravelError>?>(null)

    /** The plan shown: by its id, or by name when no id was given. */
    private val plan: StateFlow<Plan?> = rooms
        .map { result ->
            (result as? ApiResults.Success)?.value.orEmpty().flatMap { it.plans.orEmpty() }
                .firstOrNull { if (planIndex != null) it.planId == planIndex else it.planName == initialPlanName }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val planInfo: StateFlow<BasicPlanInformation?> = plan
        .map { plan ->
            plan?.let {
                BasicPlanInformation(
                    planId = it.planId,
                    planName = it.planName,
                    planDescription = it.planDescription,
                    isBreakfastIncluded = it.breakfastIncluded,
                    isDinnerIncluded = it.dinnerIncluded,
                    paymentType = it.paymentType,
                    planTags = null,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The rooms sold with the plan, each priced for the stay, in the chosen order. */
    val roomState: StateFlow<RoomState> = combine(rooms, _roomSortOrder) { result, sortOrder ->
        when (result) {
            null -> RoomState.Loading
            is ApiResults.Failure -> RoomState.Error(result.error)
            is ApiResults.Success -> RoomState.Loaded(
                result.value
                    .filter { roomOnlyRoomCode == null || it.roomCode == roomOnlyRoomCode }
                    .mapNotNull { room -> room.plans.orEmpty().firstOrNull { it.matches() }?.let { room.toRoom(it) } }
                    .sortedWith(sortOrder.comparator())
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RoomState.Loading)

    private val _providerDetail = MutableStateFlow<BasicInfoState.Loaded?>(null)
    /** The accommodation's basic information, for the header. */
    val providerDetail: StateFlow<BasicInfoState.Loaded?> = _providerDetail.asStateFlow()

    /** No sale and member-rate call is served to this screen: these stay empty. */
    val superSalePlanInfo: StateFlow<SuperSalePlanInfo?> = MutableStateFlow<SuperSalePlanInfo?>(null).asStateFlow()
    val memberRateData: StateFlow<MemberRateData?> = MutableStateFlow<MemberRateData?>(null).asStateFlow()
    val pointBreakdownState: StateFlow<PointBreakdownState> = MutableStateFlow<PointBreakdownState>(PointBreakdownLoadingState).asStateFlow()
    val chipFilters: StateFlow<ImmutableList<BaseFilter.Filter.Standalone>> =
        MutableStateFlow<ImmutableList<BaseFilter.Filter.Standalone>>(persistentListOf()).asStateFlow()

    val isSignedIn: StateFlow<Boolean> = getUserInfoUseCase.userRepository.userInfo
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isSubscribed: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    private val _events = MutableSharedFlow<PlanDetailEvent>(extraBufferCapacity = 1)
    /** Bookmark outcomes, each shown once. */
    val events: SharedFlow<PlanDetailEvent> = _events.asSharedFlow()

    private val _bookmarked = MutableStateFlow(fromBookmark)
    val bookmarked: StateFlow<Boolean> = _bookmarked.asStateFlow()

    /** What the screen reported (benefits seen, bonus taps, rooms shown), oldest first; no analytics SDK is in the build. */
    val sentTracking = mutableListOf<String>()

    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            when (val result = providerApiClient.fetchProviderDetail(providerId)) {
                is ApiResults.Success -> _providerDetail.value = BasicInfoState.Loaded(result.value)
                is ApiResults.Failure -> Unit
            }
        }
        loadRooms()
    }

    /** Loads the rooms and plans for the current dates and guests. */
    fun loadRooms() {
        rooms.value = null
        val (checkIn, checkOut) = _stayDates.value
        val guests = _guestSelection.value.second
        // A newer load replaces one still running, so an older answer never overwrites it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            rooms.value = providerApiClient.fetchProviderRooms(
                providerId, checkIn.toString(), checkOut.toString(), guests.nAdults, guests.nRooms,
            )
        }
    }

    /** The accommodation's search (from the repository): its dates and guests, when it has them, price the rooms. */
    fun onProviderDetailSearch(search: ProviderDetailSearch) {
        val dates = search.checkInDate?.let { checkIn -> checkIn to (search.checkOutDate ?: checkIn.plusDays(1)) } ?: _stayDates.value
        val guests = _guestSelection.value.let { (chosen, current) -> chosen to (chosen ?: search.guests) }
        if (dates == _stayDates.value && guests == _guestSelection.value) return
        _stayDates.value = dates
        _guestSelection.value = guests
        loadRooms()
    }

    fun onDatesResult(result: DateSelectionResultArgs, current: Pair<LocalDate, LocalDate>) {
        val checkIn = result.checkInDate ?: return
        val dates = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        if (dates == current) return
        _stayDates.value = dates
        saveSearch()
        loadRooms()
    }

    fun onGuestsResult(result: GuestSelectionResultArgs, current: Pair<Guests?, Guests>) {
        if (result.guests == current.second) return
        _guestSelection.value = result.guests to result.guests
        saveSearch()
        loadRooms()
    }

    /** A date picked on the vacancy calendar: the stay and, when given, the guests change. */
    fun onVacancyResult(result: VacancyCalendarResultArgs) {
        val checkIn = result.checkInDate ?: return
        _stayDates.value = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        _guestSelection.value = result.guests to result.guests
        saveSearch()
        loadRooms()
    }

    fun onSortOrderChange(sortOrder: SortOrderBasis) {
        _roomSortOrder.value = sortOrder
    }

    /**
     * Adding goes to the bookmark repository; the tree has no call that removes a plan bookmark, so
     * removing only clears the mark here.
     */
    fun onBookmarkClicked(bookmarked: Boolean) {
        viewModelScope.launch {
            if (!bookmarked) {
                _bookmarked.value = false
                _events.emit(PlanDetailEvent.BookmarkRemoved)
                return@launch
            }
            when (bookmarkRepository.get().addBookmark(providerId.toString(), planIndex?.toString())) {
                is ApiResults.Success -> {
                    _bookmarked.value = true
                    _events.emit(PlanDetailEvent.BookmarkAdded)
                }
                is ApiResults.Failure -> _events.emit(PlanDetailEvent.BookmarkFailed)
            }
        }
    }

    /** Leaving with guests chosen here hands the search back to the accommodation's screens. */
    fun onNavigateBack(hasGuestSelection: Boolean) {
        if (hasGuestSelection) saveSearch()
    }

    fun onFilterChipClick(filter: BaseFilter.Filter.Standalone) {
        sentTracking += "filter:$filter"
        loadRooms()
    }

    fun onBenefitVisible(benefits: List<Benefit>) {
        if (benefits.isNotEmpty()) sentTracking += "benefits:${benefits.size}"
    }

    fun onBonusClick() {
        sentTracking += "bonus"
    }

    fun onRoomDisplayed(room: Room) {
        sentTracking += "room:${room.roomCode}"
    }

    private fun saveSearch() {
        val (checkIn, checkOut) = _stayDates.value
        viewModelScope.launch {
            searchUseCase.setProviderDetailSearch(ProviderDetailSearch(checkIn, checkOut, _guestSelection.value.second))
        }
    }

    private fun Plan.matches(): Boolean =
        if (planIndex != null) planId == planIndex else planName == initialPlanName

    /** The room with the plan's price, rooms left and payment, as the room cards draw it. */
    private fun ProviderRoom.toRoom(plan: Plan) = Room(
        roomCode = roomCode,
        roomName = roomName,
        roomType = roomType,
        roomDescription = roomDescription,
        roomSize = roomSize,
        roomSizeUnit = roomSizeUnit,
        roomCapacityMin = roomCapacityMin,
        roomCapacityMax = roomCapacityMax,
        bathroomType = bathroomType,
        isSmoking = isSmoking,
        isNonSmoking = isNonSmoking,
        roomTags = roomTags,
        roomMedia = roomMedia,
        price = plan.price,
        availabilityCount = plan.availabilityCount,
        bookingStepUrl = plan.bookingStepUrl,
        childWithoutFreeNum = plan.childWithoutFreeNum,
        paymentType = plan.paymentType,
        undatedCalendarAdultNum = plan.undatedCalendarAdultNum,
        discountMembership = plan.discountMembership ?: discountMembership,
    )

    private fun SortOrderBasis.comparator(): Comparator<Room> = when (this) {
        RoomSortOrder.ROOM_CHARGE_DESC -> compareByDescending { it.price?.total?.amount }
        RoomSortOrder.ROOM_SIZE_DESC -> compareByDescending { it.roomSize ?: 0.0 }
        else -> compareBy { it.price?.total?.amount }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            providerId: Long,
            planIndex: Int?,
            @Assisted("providerName") providerName: String,
            @Assisted("initialPlanName") initialPlanName: String,
            @Assisted("roomOnlyRoomCode") roomOnlyRoomCode: String?,
            fromBookmark: Boolean,
        ): PlanDetailViewModel
    }
}
