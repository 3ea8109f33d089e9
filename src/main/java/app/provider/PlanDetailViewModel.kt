/*
 * Keeps the state of the plan detail screen as flows, along two paths. The first is driven by the
 * accommodation's search repository and use cases: search results, plan details, coupons, filters
 * and the share message. The second is driven by state this view model owns: _stayDates and
 * _guestSelection feed loadRooms, which fetches into rooms, and plan, planInfo and roomState are
 * derived from rooms. Every emission of refreshTrigger calls loadRooms. The date, guest and
 * vacancy results change the local state, write the search back through saveSearch and then
 * reload. Bookmark clicks report their outcome through events, and the screen's reports are
 * collected in sentTracking.
 */
package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepositoryHolder
import app.auth.session2.UserRepositoryRef
import app.search.SearchSettingsUseCase
import app.search.filter2.GetSelectedFiltersUseCase
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import app.search.filter2.ResetFiltersInheritanceUseCase
import app.promotion.usecase.GetPromotionDetailUseCase
import app.bookmark.CheckBookmarkUseCase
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.promotion.usecase.GetBestMemberRateUseCase
import app.promotion.usecase.GetPointBreakdownUseCase
import app.provider.usecase.GetDaysBetweenCheckInOutDatesUseCase
import app.provider.usecase.GetPlanDetailsUseCase
import app.provider.usecase.GetProviderDetailSearchUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.collections.immutable.toImmutableList
import app.bookmark.BookmarkRepository4
import app.promotion.ui.PointBreakdownLoadingState
import app.promotion.ui.PointBreakdownLoadedState
import app.promotion.ui.PointBreakdownErrorState
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toDiscountedAmount
import jp.co.valvilio.travel.andro.promotion.data.toMembershipDiscountedTotalCharge
import app.promotion.ui.PointBreakdownState
import app.result.ApiResults
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import provider.data.Plan
import provider.data.ProviderApiClient

/**
 * State of the plan detail screen (PlanDetailKt). The plan and the rooms it is sold with come from
 * the accommodation's rooms for the dates and guests searched (ProviderApiClient.fetchProviderRooms);
 * a room-only room code narrows the rooms to that one. The plan detail always shows a dated stay:
 * without dates in the accommodation's search, tonight for one night.
 *
 * The constructor's arguments come from the destination through Factory.create: providerId,
 * providerName, planIndex (the plan id, null to find the plan by initialPlanName), initialPlanName,
 * planName (a name shown before the details load), isMemberOnly, roomOnlyRoomCode, and fromBookmark
 * (opened from the bookmarks: the plan starts bookmarked).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = PlanDetailViewModel.Factory::class)
class PlanDetailViewModel @AssistedInject internal constructor(
    @Assisted
    providerId: Long,
    @Assisted("providerName")
    providerName: String,
    @Assisted
    planIndex: Int?,
    @Assisted("initialPlanName")
    initialPlanName: String,
    @Assisted("planName")
    planName: String?,
    @Assisted("isMemberOnly")
    isMemberOnly: Boolean,
    private val updatePriceRangeFilterUseCase: UpdatePriceRangeUseCase,
    private val updateFilterStateUseCase: UpdateFilterStateUseCase,
    private val setProviderDetailSearchUseCase: SearchSettingsUseCase,
    private val addBookmarkUseCase: BookmarkRepositoryHolder,
    internal val removeBookmarkUseCase: BookmarkPlansRepository,
    checkBookmarkUseCaseFlow: CheckBookmarkUseCase,
    getPromotionDetailUseCase: GetPromotionDetailUseCase,
    getProviderDetailSearchUseCase: GetProviderDetailSearchUseCase,
    getPointBreakdownUseCase: GetPointBreakdownUseCase,
    resetFiltersInheritanceUseCase: ResetFiltersInheritanceUseCase,
    getDaysBetweenCheckInOutDates: GetDaysBetweenCheckInOutDatesUseCase,
    getPlanDetailsUseCase: GetPlanDetailsUseCase,
    getSelectedFiltersUseCase: GetSelectedFiltersUseCase,
    getUserInfoUseCase: UserRepositoryRef,
    getBestMemberRateUseCase: GetBestMemberRateUseCase,
    roomsLoaderFactory: LazyLoader.LoadCouponsUseCaseFactory<Long, CouponState>,
    @Assisted("roomOnlyRoomCode") roomOnlyRoomCode: String?,
    @Assisted("fromBookmark") fromBookmark: Boolean,
    private val providerApiClient: ProviderApiClient,
    private val bookmarkRepository: Provider<BookmarkRepository4>,
) : ViewModel() {
    // The assisted arguments are kept as properties, so the flows and methods below can read them;
    // the internal ones can also be read from elsewhere in the module.
    internal val providerId: Long = providerId
    internal val providerName: String = providerName
    internal val planIndex: Int? = planIndex
    internal val initialPlanName: String = initialPlanName
    internal val planName: String? = planName
    internal val isMemberOnly: Boolean = isMemberOnly
    private val checkBookmarkUseCase: CheckBookmarkUseCase = checkBookmarkUseCaseFlow
    private val getPromotionDetailUseCase: GetPromotionDetailUseCase = getPromotionDetailUseCase
    private val getProviderDetailSearchUseCase: GetProviderDetailSearchUseCase = getProviderDetailSearchUseCase
    private val getPointBreakdownUseCase: GetPointBreakdownUseCase = getPointBreakdownUseCase
    internal val resetFiltersInheritanceUseCase: ResetFiltersInheritanceUseCase =
        resetFiltersInheritanceUseCase
    // With replay 1 and no subscribers yet, tryEmit stores Unit in the replay cache. The collector
    // started in init then receives it at once, and that gives the first loadRooms call.
    val refreshTrigger: MutableSharedFlow<Unit> = run {
        val _refreshTrigger = MutableSharedFlow<Unit>(replay = 1)
        _refreshTrigger.tryEmit(Unit)
        _refreshTrigger
    }
    // This trigger also has replay 1, but nothing is emitted at construction, so couponFlow stays
    // at Loading until the first emission.
    val reloadTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    // The sort order drives both the planDetailsFlow refetch and the re-sort of roomState.
    // Assigning an equal value does nothing, because StateFlow compares values.
    internal val roomSortOrder: MutableStateFlow<RoomSortOrder> =
        MutableStateFlow(RoomSortOrder.ROOM_CHARGE_ASC)
    // Starts from isMemberOnly. planDetailsFlow and bookingDatesFlow read it as a snapshot when
    // they compute, so a change on its own triggers neither of them.
    internal val memberFlag: MutableStateFlow<Boolean> = MutableStateFlow(isMemberOnly)
    // Null day counts are skipped. Each non-null count emits a refresh, which reloads the rooms,
    // and is then wrapped as a Duration (3 becomes Duration.ofDays(3)). The value before the first
    // count is one day.
    val stayDurationFlow: StateFlow<Duration> = getDaysBetweenCheckInOutDates()
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { days -> Duration.ofDays(days) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ofDays(1L))
    // Null dates are dropped. Each non-null date pair emits a refresh before it is exposed as a
    // check-in to check-out pair, and the value before the first pair is null to null.
    val datesFlow = getProviderDetailSearchUseCase.dates
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { it.checkInDate to it.checkOutDate }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null to null)
    // A search without guest conditions is dropped, so the last guests are kept. The value before
    // the first conditions arrive is the default Guests().
    val guestsFlow: StateFlow<Guests> = getProviderDetailSearchUseCase.searchConditions
        .map { it?.guestConditions }
        .filterNotNull()
        .onEach { refreshTrigger.emit(Unit) }
        .map { it.toGuests() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Guests())
    internal val sortOrderFlow: StateFlow<RoomSortOrder> = roomSortOrder
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomSortOrder.ROOM_CHARGE_ASC)
    // The loader's block fetches the promotion detail for this accommodation's providerId.
    internal val roomsLoader = roomsLoaderFactory.create {
        this@PlanDetailViewModel.getPromotionDetailUseCase(this@PlanDetailViewModel.providerId)
    }
    // Equal consecutive searches are dropped. For each new search, the point breakdown use case
    // runs, and a newer search cancels a run still in progress. The leading null lets
    // availabilityFlow emit before the first result.
    private val searchResultsFlow = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .distinctUntilChanged()
        .transformLatest { search ->
            emit(this@PlanDetailViewModel.getPointBreakdownUseCase(search))
        }
        .onStart { emit(null) }
    // Replay 1 keeps the last search event for late collectors. searchEventState starts at None
    // until the first event.
    val searchTrigger: MutableSharedFlow<SearchEvent> = MutableSharedFlow(replay = 1)
    private val searchEventState = searchTrigger
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchEvent.None)
    // True while the last event is Search. Entering Search also emits a refresh first, so the
    // rooms reload whenever a search starts.
    internal val isLoadingFlow: StateFlow<Boolean> = searchEventState
        .map { it is SearchEvent.Search }
        .transformLatest { searching ->
            if (searching) {
                refreshTrigger.emit(Unit)
            }
            emit(searching)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // hasDates is true only when both the check-in and the check-out are non-null. flatMapLatest
    // switches to a new filter flow each time that answer changes, and the list is empty until the
    // first filters arrive.
    internal val selectedFiltersFlow = datesFlow
        .map { it.first != null && it.second != null }
        .flatMapLatest { hasDates -> getSelectedFiltersUseCase(hasDates) }
        .toSelectedFilterList()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * memberFlag is read only when the sort order changes; changing memberFlag alone does not
     * refetch. Errors of one fetch are dropped; a later sort change fetches again. With replay 0, a late collector sees only
     * later values.
     */
    internal val planDetailsFlow: SharedFlow<PlanDetails?> = roomSortOrder
        .flatMapLatest { sortOrder -> getPlanDetailsUseCase(providerId, planIndex, initialPlanName, sortOrder, memberFlag.value).catch { } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)
    // Fetches the accommodation's best member price for each search. A newer search cancels the
    // fetch for an older one. Unlike searchResultsFlow, equal searches are not dropped here, and
    // the value is null until the first result.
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
    // combine emits only after the search, refreshTrigger and selectedFiltersFlow have each
    // produced a value, and then emits again on any of them. The replayed refresh and the empty
    // starting filter list mean the first state waits only on the repository's first search.
    private val roomPlansState = combine(
        getProviderDetailSearchUseCase.searchRepository.getProviderDetailSearch(),
        refreshTrigger,
        selectedFiltersFlow
    ) { search, _, filters -> search to filters }
        .transformLatest { (search, filters) ->
            emit(RoomPlansState.Loading)
            // The sort order is read at the moment of emission, so changing the sort alone does
            // not produce a new Loaded state here.
            emit(RoomPlansState.Loaded(search, filters, roomSortOrder.value))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomPlansState.Loading)
    // Passes the room plans state through, but only after searchResultsFlow has emitted, which its
    // leading null makes immediate. A point breakdown result that leaves the state equal produces
    // no new value, because StateFlow drops equal values.
    internal val availabilityFlow = combine(roomPlansState, searchResultsFlow) { state, _ -> state }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoomPlansState.Loading)
    // Pairs the search's check-in with the member flag as it is when the search arrives. The value
    // before the first search is (null, true).
    internal val bookingDatesFlow = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .transformLatest { search -> emit(search.checkInDate to memberFlag.value) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, true))
    // A non-null planName is shown first. After that, each plan details value gives its name, and
    // a null value falls back to initialPlanName.
    internal val planNameFlow = planDetailsFlow
        .transformLatest { planDetails ->
            emit(planDetails?.name ?: this@PlanDetailViewModel.initialPlanName)
        }
        .onStart { this@PlanDetailViewModel.planName?.let { emit(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialPlanName)
    // Details that are null or have no price state emit nothing, so the last price type stays in
    // place. The flow starts at None.
    internal val priceTypeFlow = planDetailsFlow
        .transformLatest { planDetails -> planDetails?.priceState?.let { emit(it) } }
        .onStart { emit(PlanPriceState.None) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlanPriceState.None)
    // Each reload emits Loading and then every coupon state from the promotion detail. A new
    // reload cancels a collection still running.
    internal val couponFlow = reloadTrigger
        .transformLatest {
            emit(CouponState.Loading)
            emitAll(
                this@PlanDetailViewModel.getPromotionDetailUseCase(
                    this@PlanDetailViewModel.providerId
                )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CouponState.Loading)
    // Null until the user repository emits user info.
    internal val userInfoFlow = getUserInfoUseCase.userRepository.userInfo
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The header's share message for the accommodation's search (PlanInformationUrlFlow); null without a link. */
    internal val shareMessage = getProviderDetailSearchUseCase.searchRepository
        .getProviderDetailSearch()
        .flatMapLatest { search -> PlanInformationUrlFlow(search) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Only saves the dates and guests through the search use case. The local stay is not changed
    // here, and the rooms are not reloaded directly.
    internal fun onDatesAndGuestsChanged(dates: Pair<*, *>, guests: Guests) {
        viewModelScope.launch { setProviderDetailSearchUseCase(dates, guests) }
    }

    // When set, roomState keeps only the room with this room code.
    internal val roomOnlyRoomCode: String? = roomOnlyRoomCode

    // Starts with tonight for one night, taken from the device's date at construction.
    // stayDuration counts the days between the two dates, with a floor of 1: a check-out three
    // days after check-in gives Duration.ofDays(3), and a check-out on or before check-in gives
    // one day.
    private val _stayDates = MutableStateFlow(LocalDate.now().let { it to it.plusDays(1) })
    /** Check-in and check-out of the stay shown. */
    val stayDates: StateFlow<Pair<LocalDate, LocalDate>> = _stayDates.asStateFlow()

    /** Nights between check-in and check-out. */
    val stayDuration: StateFlow<Duration> = _stayDates
        .map { (checkIn, checkOut) -> Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut).coerceAtLeast(1L)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Duration.ofDays(1L))

    // onProviderDetailSearch fills the priced guests from the search while nothing has been
    // chosen. onGuestsResult and onVacancyResult set both halves to the same guests.
    private val _guestSelection = MutableStateFlow<Pair<Guests?, Guests>>(null to Guests())
    /** The guests chosen on this screen (null until chosen), and the guests the rooms are priced for. */
    val guestSelection: StateFlow<Pair<Guests?, Guests>> = _guestSelection.asStateFlow()

    /** The search's settings, whose repository the screen reads the accommodation's search from. */
    val searchUseCase: SearchSettingsUseCase get() = setProviderDetailSearchUseCase

    /** The accommodation's rooms with their plans; null while loading. */
    private val rooms = MutableStateFlow<ApiResults<List<ProviderRoom>, TravelError>?>(null)

    /** The plan shown: by its id, or by name when no id was given. */
    private val plan: StateFlow<Plan?> = rooms
        .map { result ->
            (result as? ApiResults.Success)?.value.orEmpty().flatMap { it.plans.orEmpty() }
                .firstOrNull { if (planIndex != null) it.planId == planIndex else it.planName == initialPlanName }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The plan comes from the loaded rooms. It is matched by planId when planIndex is given, even
    // if the name differs, and by name otherwise. While loading, or after a failed fetch, no plan
    // is found and this stays null.
    val planInfo: StateFlow<BasicPlanInformation?> = plan
        .map { plan ->
            plan?.let {
                // Plan tags are always null here. The other fields are copied directly from the
                // plan.
                BasicPlanInformation(
                    planId = it.planId,
                    planName = it.planName,
                    planDescription = it.planDescription,
                    isBreakfastIncluded = it.breakfastIncluded,
                    isDinnerIncluded = it.dinnerIncluded,
                    paymentType = it.paymentType,
                    planTags = null,
                    memberRankBenefit = it.memberRankBenefit,
                    cancelPolicies = it.cancelPolicies,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The rooms sold with the plan, each priced for the stay, in the chosen order. */
    val roomState: StateFlow<RoomState> = combine(rooms, roomSortOrder) { result, sortOrder ->
        when (result) {
            // rooms is null from the start of loadRooms until the fetch returns. A successful
            // fetch is filtered by roomOnlyRoomCode, and each room is kept only if one of its
            // plans matches, using the first that does; three rooms with the plan on two of them
            // give two cards. A sort change re-sorts without fetching again.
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

    // Stays null when the provider detail fetch fails, since a failure is ignored.
    private val _providerDetail = MutableStateFlow<BasicInfoState.Loaded?>(null)
    /** The accommodation's basic information, for the header. */
    val providerDetail: StateFlow<BasicInfoState.Loaded?> = _providerDetail.asStateFlow()

    /** No sale or member-rate data call is served to this screen: these stay empty. */
    val superSalePlanInfo: StateFlow<SuperSalePlanInfo?> = MutableStateFlow<SuperSalePlanInfo?>(null).asStateFlow()
    val memberRateData: StateFlow<MemberRateData?> = MutableStateFlow<MemberRateData?>(null).asStateFlow()
    // Set back to Loading on every tap, before the new breakdown is requested.
    private val _pointBreakdownState = MutableStateFlow<PointBreakdownState>(PointBreakdownLoadingState)
    /** The point breakdown of the room whose points were tapped (its sheet). */
    val pointBreakdownState: StateFlow<PointBreakdownState> = _pointBreakdownState.asStateFlow()
    // Holds the breakdown request of the last tap, so that a newer tap can cancel it and no older
    // result overwrites a newer one.
    private var pointJob: Job? = null
    /** The selected filters, as chips. */
    val chipFilters: StateFlow<ImmutableList<BaseFilter.Filter.Standalone>> = selectedFiltersFlow
        .map { it.toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    // True whenever user info is present.
    val isSignedIn: StateFlow<Boolean> = getUserInfoUseCase.userRepository.userInfo
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isSubscribed: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    // With an extra buffer of 1, one pending event does not make emit wait on a slow collector.
    // There is no replay, so an event emitted while nothing collects is lost.
    internal val _events = MutableSharedFlow<PlanDetailEvent>(extraBufferCapacity = 1)
    /** Bookmark outcomes, each shown once. */
    val events: SharedFlow<PlanDetailEvent> = _events.asSharedFlow()

    // Starts bookmarked when the screen was opened from the bookmarks.
    private val _bookmarked = MutableStateFlow(fromBookmark)
    val bookmarked: StateFlow<Boolean> = _bookmarked.asStateFlow()

    /** What the screen reported (benefits seen, bonus taps, rooms shown), oldest first; no analytics SDK is in the build. */
    val sentTracking = mutableListOf<String>()

    // The room fetch in progress, which the next loadRooms cancels.
    private var loadJob: Job? = null

    // This block is declared after every property that loadRooms reads. A replayed refresh that
    // runs the collector at once therefore finds those properties already initialized.
    init {
        viewModelScope.launch {
            // The provider detail is fetched once. If it fails, providerDetail stays null.
            when (val result = providerApiClient.fetchProviderDetail(providerId)) {
                is ApiResults.Success -> _providerDetail.value = BasicInfoState.Loaded(result.value)
                is ApiResults.Failure -> Unit
            }
        }
        // The first load, and each refresh (the error snackbar's retry, a new search) loads the rooms again.
        refreshTrigger.onEach { loadRooms() }.launchIn(viewModelScope)
    }

    /** Loads the rooms and plans for the current dates and guests. */
    fun loadRooms() {
        // Clearing the rooms first puts roomState into Loading and makes plan and planInfo null
        // until the new answer arrives.
        rooms.value = null
        // The dates and guests are read before launching, so the fetch uses the values as they
        // were at the call.
        val (checkIn, checkOut) = _stayDates.value
        val guests = _guestSelection.value.second
        // A newer load replaces one still running, so an older answer never overwrites it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The dates are sent in ISO form, such as 2-digit month and day, through
            // LocalDate.toString. Of the guests, only the adult count and the room count are
            // passed. A failure is stored as well and becomes RoomState.Error.
            rooms.value = providerApiClient.fetchProviderRooms(
                providerId, checkIn.toString(), checkOut.toString(), guests.nAdults, guests.nRooms,
            )
        }
    }

    /** The accommodation's search (from the repository): its dates and guests, when it has them, price the rooms. */
    fun onProviderDetailSearch(search: ProviderDetailSearch) {
        // A check-in without a check-out gives a one-night stay, check-in to check-in plus one
        // day. A search without a check-in keeps the current stay.
        val dates = search.checkInDate?.let { checkIn -> checkIn to (search.checkOutDate ?: checkIn.plusDays(1)) } ?: _stayDates.value
        // Guests chosen on this screen take precedence over the search's guests. Until guests are
        // chosen, the rooms are priced for the search's guests.
        val guests = _guestSelection.value.let { (chosen, current) -> chosen to (chosen ?: search.guests) }
        // When the dates and guests both match the current state, nothing is written and nothing
        // is reloaded, so a repeated search costs no fetch.
        if (dates == _stayDates.value && guests == _guestSelection.value) return
        _stayDates.value = dates
        _guestSelection.value = guests
        loadRooms()
    }

    // A result without a check-in is ignored. An unchanged stay compared with current is neither
    // saved nor reloaded.
    fun onDatesResult(result: DateSelectionResultArgs, current: Pair<LocalDate, LocalDate>) {
        val checkIn = result.checkInDate ?: return
        val dates = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        if (dates == current) return
        _stayDates.value = dates
        saveSearch()
        loadRooms()
    }

    fun onGuestsResult(result: GuestSelectionResultArgs, current: Pair<Guests?, Guests>) {
        // Only the priced guests in current are compared. A change sets the chosen guests and the
        // priced guests to the result's guests.
        if (result.guests == current.second) return
        _guestSelection.value = result.guests to result.guests
        saveSearch()
        loadRooms()
    }

    /** A date picked on the vacancy calendar: the stay and, when given, the guests change. */
    fun onVacancyResult(result: VacancyCalendarResultArgs) {
        // Unlike the date and guest results, this result is not compared with the current state.
        // Any result that has a check-in is saved and reloads the rooms, even if nothing changed.
        val checkIn = result.checkInDate ?: return
        _stayDates.value = checkIn to (result.checkOutDate ?: checkIn.plusDays(1))
        _guestSelection.value = result.guests to result.guests
        saveSearch()
        loadRooms()
    }

    /** A room's points tapped: their breakdown for the stay shown, from the room's price and payment. */
    fun onPointInfoClick(material: PointBreakdownMaterial) {
        // The sheet shows Loading until the new request answers.
        _pointBreakdownState.value = PointBreakdownLoadingState
        val (checkIn, checkOut) = _stayDates.value
        pointJob?.cancel()
        pointJob = viewModelScope.launch {
            // The search is built from the stay as it was at the tap and the priced guests. Each
            // value from the flow replaces the sheet's state, until the flow ends or a newer tap
            // cancels it.
            getPointBreakdownUseCase.getPointBreakdown(
                providerId, ProviderDetailSearch(checkIn, checkOut, _guestSelection.value.second), material.basePointRate,
                material.originalPrice, material.toMembershipDiscountedTotalCharge(), material.toDiscountedAmount(), material.paymentType,
            ).collect { result ->
                _pointBreakdownState.value = when (result) {
                    is ApiResults.Success -> PointBreakdownLoadedState(result.value)
                    is ApiResults.Failure -> PointBreakdownErrorState(result.error)
                }
            }
        }
    }

    fun onSortOrderChange(sortOrder: SortOrderBasis) {
        // Sort bases other than RoomSortOrder are ignored.
        roomSortOrder.value = sortOrder as? RoomSortOrder ?: return
    }

    /** Adding goes to the bookmark repository; removing is the code's SingleEventEmitter (the remove use case). */
    fun onBookmarkClicked(bookmarked: Boolean) {
        viewModelScope.launch {
            // Removal clears the bookmark state at once, before the emitter runs, and emits no
            // event here.
            if (!bookmarked) {
                _bookmarked.value = false
                SingleEventEmitter(this@PlanDetailViewModel, planIndex)()
                return@launch
            }
            // The ids are sent as strings, and a null planIndex is sent as null. The state turns
            // on only after the repository reports success.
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
        // Without guests chosen here, leaving the screen writes nothing back.
        if (hasGuestSelection) saveSearch()
    }

    // Records the chip and reloads the rooms for the current stay and guests.
    fun onFilterChipClick(filter: BaseFilter.Filter.Standalone) {
        sentTracking += "filter:$filter"
        loadRooms()
    }

    fun onBenefitVisible(benefits: List<Benefit>) {
        // An empty list records nothing. Otherwise the entry holds the number of benefits seen.
        if (benefits.isNotEmpty()) sentTracking += "benefits:${benefits.size}"
    }

    fun onBonusClick() {
        sentTracking += "bonus"
    }

    fun onRoomDisplayed(room: Room) {
        // There is one entry per call, so a room reported twice is recorded twice.
        sentTracking += "room:${room.roomCode}"
    }

    // The dates are captured at the call, while the guests are read when the coroutine runs.
    private fun saveSearch() {
        val (checkIn, checkOut) = _stayDates.value
        viewModelScope.launch {
            searchUseCase.setProviderDetailSearch(ProviderDetailSearch(checkIn, checkOut, _guestSelection.value.second))
        }
    }

    // Uses the same rule as the plan flow: the id when one is given, otherwise the name.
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

    // With nulls compared as smaller, descending charge puts rooms without a price last, and
    // ascending charge puts them first. A null size counts as 0.0. Every other order, including
    // ROOM_CHARGE_ASC, sorts by ascending charge. The sort is stable, so rooms with equal keys
    // keep the order the API returned.
    private fun SortOrderBasis.comparator(): Comparator<Room> = when (this) {
        RoomSortOrder.ROOM_CHARGE_DESC -> compareByDescending { it.price?.total?.amount }
        RoomSortOrder.ROOM_SIZE_DESC -> compareByDescending { it.roomSize ?: 0.0 }
        else -> compareBy { it.price?.total?.amount }
    }

    // Dagger requires distinct @Assisted identifiers for assisted parameters of the same type, and
    // each one must match the identifier used in the constructor.
    @AssistedFactory
    interface Factory {
        fun create(
            providerId: Long,
            @Assisted("providerName") providerName: String,
            planIndex: Int?,
            @Assisted("initialPlanName") initialPlanName: String,
            @Assisted("planName") planName: String?,
            @Assisted("isMemberOnly") isMemberOnly: Boolean,
            @Assisted("roomOnlyRoomCode") roomOnlyRoomCode: String?,
            @Assisted("fromBookmark") fromBookmark: Boolean,
        ): PlanDetailViewModel
    }
}
