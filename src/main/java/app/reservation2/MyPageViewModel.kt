package app.reservation2

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.session2.UserRepositoryRef

import app.remoteconfig.FirebaseRemoteConfigRepository

import app.flow2.LoginSession

import app.reservation.data.BookingItem
import app.reservation.data.IssueReceiptInfo
import app.reservation.data.ReservationList
import app.reservation.data.ReservationType
import app.reservation.data.ServiceType
import app.reservation.data.StayItinerary
import app.web.AppContextHelper
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.reservation.ui.FilterModel
import app.reservation.ui.PastPeriod

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.ReceiptIssueState
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistory
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistoryState
import app.reservation.data.ReceiptReceiverHistoryInfo

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class MyPageViewModel(
    val loginUseCase: LoginSession,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val clearFiltersCacheUseCase: ClearFiltersCacheUseCase,
    val getReservationListUseCase: GetReservationListUseCase,
    val getCouponListInfoUseCase: GetCouponListInfoUseCase,
    private val getMobileCouponListInfoUseCase: GetMobileCouponListInfoUseCase,
    private val reservationParamsUseCase: GetReservationParamsUseCase,
    private val applyCouponUseCase: ApplyCouponUseCase,
    private val applyMobileCouponUseCase: ApplyMobileCouponUseCase,
    private val issueReceiptUseCase: IssueReceiptUseCase,
    /** The application's, for the JR package page's address (ReservationShareUriEmitter). */
    val context: Context,
    private val firebaseRepository: FirebaseRemoteConfigRepository,
) : ViewModel() {
    /**
     * Replay 1 keeps the pending request, so reservationList, started lazily, still loads when its
     * first collector arrives after init.
     */
    private val reservationRequests = MutableSharedFlow<Unit>(replay = 1)
    val showNewReviewsUi = firebaseRepository.getBoolean("showNewReviewsUI")

    init {
        // Requests the first load of the reservation list.
        viewModelScope.launch {
            // With no collectors yet, emit doesn't suspend; the value waits in the replay cache.
            reservationRequests.emit(Unit)
        }
    }

    val reservationTab = MutableStateFlow(FilterModel.UPCOMING)
    val pageIndex = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = pageIndex
    val showEmptyView = MutableStateFlow(false)
    val selectedDate = MutableStateFlow(PastPeriod.PAST_6_MONTH)
    val selectedDateState: StateFlow<PastPeriod> = selectedDate
    val reservations = mutableStateOf<List<BookingItem>>(emptyList())
    val selectedStatuses = MutableStateFlow<Set<ServiceType>>(emptySet())
    /**
     * Lazily started, so it stays emptyList until first collected, then mirrors the selected set.
     */
    val filteredStatuses: StateFlow<Collection<ServiceType>> =
        selectedStatuses
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val isLoading = MutableStateFlow(false)
    val couponList = MutableStateFlow<List<BookingItem>>(emptyList())
    val couponInfoState = MutableStateFlow<ComposeMarker>(CouponRequest.Idle)
    val couponApplyState = MutableStateFlow<ComposeMarker>(CouponRequest.Idle)
    val couponRefreshTrigger = MutableSharedFlow<String>(replay = 1)
    /**
     * No replay: refresh events emitted while nothing is collecting are dropped.
     */
    val reservationRefreshTrigger = MutableSharedFlow<Any>()
    val reservationRefreshEvents: SharedFlow<Any> = reservationRefreshTrigger
    val couponListTrigger = MutableSharedFlow<String>(replay = 1)
    val mobileCouponListTrigger = MutableSharedFlow<String>(replay = 1)
    val mobileCouponApplyState = MutableStateFlow<ComposeMarker>(CouponRequest.Idle)
    val receiptIssueState = MutableStateFlow<ComposeMarker>(CouponRequest.Idle)
    val isCouponApplied = MutableStateFlow(false)
    val isMobileCouponApplied = MutableStateFlow(false)

    /**
     * Replay 0, so results emitted before a collector subscribes are not redelivered. A new
     * trigger cancels the running fetch.
     */
    val couponListState =
        couponListTrigger
            .flatMapLatest { reservationId ->
                getCouponListInfoUseCase(reservationId)
            }
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    val mobileCouponListState =
        mobileCouponListTrigger
            .flatMapLatest { reservationId ->
                getMobileCouponListInfoUseCase(reservationId)
            }
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    val isUpcomingTab =
        reservationTab
            .mapLatest { tab -> tab == FilterModel.UPCOMING }

    val couponStatus: StateFlow<ComposeMarker?> =
        couponRefreshTrigger
            .flatMapLatest { reservationId ->
                applyCouponUseCase.applyStatus(reservationId)
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, CouponRequest.Idle)

    /** The mobile coupon's apply status, as couponStatus (the code loads it in ReservationDetailViewModel4, not built). */
    val mobileCouponRefreshTrigger = MutableSharedFlow<String>(replay = 1)
    val mobileCouponStatus: StateFlow<ComposeMarker?> =
        mobileCouponRefreshTrigger
            .flatMapLatest { reservationId -> applyMobileCouponUseCase.applyStatus(reservationId) }
            .stateIn(viewModelScope, SharingStarted.Lazily, CouponRequest.Idle)

    /**
     * flatMapLatest cancels an in-flight load when a new request arrives. A request, a new past
     * period, a new set of service-type chips or a next page loads the list again (as ItemListBuilder's
     * combine over them, the page index as the offset). Failed params become null and are still passed on.
     * A later page shows no loading state (EmitWhenIdle) and adds to the list (CouponLoadCollector).
     */
    val reservationList: StateFlow<ComposeMarker> =
        combine(reservationRequests, selectedDate, selectedStatuses, pageIndex) { _, _, _, _ -> }
            .flatMapLatest { reservationParamsUseCase(context, reservationTab.value, selectedStatuses.value, pageIndex.value) }
            .map { result -> result.getOrNull() }
            .flatMapLatest { params -> getReservationListUseCase(params, selectedDate.value) }
            .filter { it !is CouponRequest || pageIndex.value == 0 }
            .map { pageLoaded(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, CouponRequest.Idle)

    /** A page arrived (CouponLoadCollector): more pages follow while this one ends before the total; later pages add to the list. */
    private fun pageLoaded(state: ComposeMarker): ComposeMarker {
        val page = (state as? CouponLoadedState)?.pdf as? ReservationList ?: return state
        isLoading.value = pageIndex.value + 10 < page.total
        reservations.value = if (pageIndex.value == 0) page.reservations else reservations.value + page.reservations
        page.reservations = reservations.value
        couponList.value = reservations.value
        return state
    }

    /** The list's end was reached (ReloadActionLambda's ListSizeEmitter): the next page is asked only while more follow. */
    fun loadNextPage() {
        viewModelScope.launch { ListSizeEmitter(this@MyPageViewModel)() }
    }

    /**
     * True only while the list is Success and no coupon is applied; re-evaluated whenever
     * isCouponApplied changes.
     */
    val hasCoupons: StateFlow<Boolean> =
        reservationList
            .map { it is CouponLoadedState }
            .flatMapLatest { loaded -> isCouponApplied.map { applied -> loaded && !applied } }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val hasMobileCoupons: StateFlow<Boolean> =
        reservationList
            .map { it is CouponLoadedState }
            .flatMapLatest { loaded -> isMobileCouponApplied.map { applied -> loaded && !applied } }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Eagerly started so cached filters are cleared for every non-null user info, even with no UI
     * collecting.
     */
    val userInfoState =
        getUserInfoUseCase.userRepository.userInfo
            .filterNotNull()
            .onEach {
                clearFiltersCacheUseCase.filterRepository.clearCachedFilters()
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    /** The remote config the list reads switches from (amadeus_switch_date). */
    val remoteConfig: FirebaseRemoteConfigRepository get() = firebaseRepository

    /** The option the past-period picker opens with: the period the list was last loaded for. */
    val initialDate: StateFlow<PastPeriod> = selectedDate

    /** True while the list stands at its first page, so a new result brings it back to the top. */
    val pageIndexState: StateFlow<Boolean> =
        pageIndex
            .map { it == 0 }
            .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /** True once a loaded list holds at least one reservation. */
    val hasReservations: StateFlow<Boolean> =
        reservationList
            .map { ((it as? CouponLoadedState)?.pdf as? ReservationList)?.reservations?.isNotEmpty() == true }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /** Coupons of the reservation chosen for the hometown-tax coupon dialog; null before any choice. */
    val couponApplyResult = MutableStateFlow<ComposeMarker?>(null)

    private var couponJob: Job? = null

    /** Loads the hometown-tax coupons of one reservation into couponApplyResult. */
    fun loadCoupons(reservationId: String) {
        couponJob?.cancel()
        couponApplyResult.value = null
        couponJob = viewModelScope.launch {
            getCouponListInfoUseCase(reservationId).collect { couponApplyResult.value = it }
        }
    }

    /** Asks the mobile coupon list of one reservation again (mobileCouponListState). */
    fun reloadMobileCoupons(reservationId: String) {
        viewModelScope.launch {
            mobileCouponListTrigger.emit(reservationId)
        }
    }

    /**
     * Back to the past six months and no service-type filter (ReloadActionLambda case 2); like
     * there, no reload is requested here: the list reloads for the changed period or chips.
     */
    fun clearFilters() {
        selectDate(PastPeriod.PAST_6_MONTH)
        viewModelScope.launch { resetPaging() }
        selectedStatuses.value = emptySet()
    }

    /** Toggles one service type in the chip filter, then returns to the first page (DispatchLambda 14). */
    fun selectServiceType(serviceType: ServiceType) {
        val currentStatuses = filteredStatuses.value.toMutableSet()
        if (currentStatuses.contains(serviceType)) {
            currentStatuses.remove(serviceType)
        } else {
            currentStatuses.add(serviceType)
        }
        selectedStatuses.value = currentStatuses
        viewModelScope.launch { resetPaging() }
    }

    /**
     * First page, empty view hidden (ResetStateLambda / ResetFlagsLambda). No more pages until its
     * answer says so (they set the loading flag, which is the has-more flag): else the shown list's
     * end would ask a next page of the old list and cancel this one.
     */
    private fun resetPaging() {
        pageIndex.value = 0
        isLoading.value = false
        showEmptyView.value = false
    }

    /** Called when the tab comes back to the screen: the list is loaded again from its first page. */
    fun getMyTripDataOnResume() {
        pageIndex.value = 0
        reloadReservations()
    }

    /**
     * Events of the list screen: a page to open in the web view (OpenWebViewEvent). The coupon
     * refresh signal (Unit) sent on the same trigger is not an event of the screen.
     */
    val reservationRefresh: Flow<ReservationRefreshEvent> =
        reservationRefreshTrigger.filterIsInstance<ReservationRefreshEvent>()

    /** Switches the list's tab (upcoming, past, cancelled) and loads it again from its first page. */
    fun selectReservationStatus(tab: FilterModel) {
        reservationTab.value = tab
        resetPaging()
        reloadReservations()
    }

    /** The hometown-tax coupon was acquired from the dialog (SetFirstFlagTrueLambda). */
    fun acquireCoupon() {
        viewModelScope.launch { isCouponApplied.value = true }
    }

    /** The mobile coupon was acquired from the dialog (SetSecondFlagTrueLambda). */
    fun acquireMobileCoupon() {
        viewModelScope.launch { isMobileCouponApplied.value = true }
    }

    /** The coupon dialog closed: its coupons and apply result are dropped. */
    fun clearCoupon() {
        couponApplyResult.value = null
        couponApplyState.value = CouponRequest.Idle
    }

    /** The mobile coupon dialog closed: its apply result is dropped. */
    fun clearMobileCoupon() {
        mobileCouponApplyState.value = CouponRequest.Idle
    }

    /** The receipt request's outcome, for the receipt sheet (issueReceipt fills receiptIssueState). */
    val receiptIssueFlow: Flow<ReceiptIssueState> =
        receiptIssueState.map { state ->
            when (state) {
                is CouponLoadedState -> ReceiptIssueState.Issued(state.pdf as IssueReceiptInfo)
                is ErrorState -> ReceiptIssueState.Failed(state.errorMessage)
                else -> ReceiptIssueState.Idle
            }
        }

    fun applyCoupon(reservationId: String, couponCode: String, discountedPrice: Money) {
        // Reset first so an earlier Success or Error isn't shown for this attempt.
        couponApplyState.value = CouponRequest.Idle
        viewModelScope.launch {
            applyCouponUseCase(reservationId, couponCode, discountedPrice)
                .collect { result ->
                    when (result) {
                        CouponRequest.InProgress -> {
                            couponApplyState.value = CouponRequest.InProgress
                        }
                        is CouponLoadedState -> {
                            // On Success, in order: publish the result, send the refresh event,
                            // retrigger couponStatus, then request a new reservation list.
                            couponApplyState.value = result
                            reservationRefreshTrigger.emit(Unit)
                            couponRefreshTrigger.emit(reservationId)
                            reloadReservations()
                        }
                        is ErrorState -> {
                            couponApplyState.value = result
                        }
                        else -> {}
                    }
                }
        }
    }

    fun applyMobileCoupon(reservationId: String, couponCode: String, discountedPrice: Money) {
        // Every result, Idle included, is copied into mobileCouponApplyState.
        mobileCouponApplyState.value = CouponRequest.Idle
        viewModelScope.launch {
            applyMobileCouponUseCase(reservationId, couponCode, discountedPrice)
                .collect { result ->
                    mobileCouponApplyState.value = result
                }
        }
    }

    fun issueReceipt(issueParamBookingId: String, receiverName: String?, saveToHistory: Boolean?) {
        viewModelScope.launch {
            // receiptIssueState is not reset first, so the previous result stays until the first
            // new one.
            issueReceiptUseCase(issueParamBookingId, receiverName, saveToHistory)
                .collect { result ->
                    receiptIssueState.value = result
                }
        }
    }

    /** The detail of the booking a list card asked a receipt for (ReservationActionHandler); null before any. */
    val reservationDetailState = MutableStateFlow<ComposeMarker?>(null)

    /**
     * Loads one booking's detail (api hotelmybooking) for the receipt sheet; the receipt opens for
     * its first booking once it has loaded. The reservation type does not change the request.
     */
    fun loadReservationDetail(detailId: String, detailType: ReservationType) {
        reservationDetailState.value = null
        viewModelScope.launch {
            GetReservationDetailInfoUseCase(issueReceiptUseCase.service, getUserInfoUseCase)(detailId)
                .collect { reservationDetailState.value = it }
        }
    }

    /** Receiver-name histories of the receipt sheet, by booking number (loadReceiptHistory). */
    val receiptHistoryFlow = MutableStateFlow<ReceiptHistoryState>(ReceiptHistoryState.Idle)

    /** Loads one booking's receiver-name history (api getreceiptreceiverhistory); a failure keeps what was loaded. */
    fun loadReceiptHistory(bookingId: String) {
        viewModelScope.launch {
            getUserInfoUseCase.tokenResult { token, _ -> issueReceiptUseCase.service.fetchReceiptReceiverHistory(bookingId, token) }
                .collect { result ->
                    val info = (result as? CouponLoadedState)?.pdf as? ReceiptReceiverHistoryInfo ?: return@collect
                    val loaded = (receiptHistoryFlow.value as? ReceiptHistoryState.Loaded)?.histories.orEmpty()
                    val names = info.body?.receiverHistory.orEmpty().map { ReceiptHistory(it) }
                    receiptHistoryFlow.value = ReceiptHistoryState.Loaded(loaded + (bookingId to names))
                }
        }
    }

    /**
     * Whether cards may show the hometown-tax coupon row: named nowhere (no caller names its flag);
     * always on, the row itself shows only when the booking's coupon status offers it.
     */
    val config: Boolean = true

    /**
     * A hotel booking's confirmation page (the day-use and overseas hotel cards' link; the code's
     * NavigationFunctionRef 15): from its first stay, none for a domestic booking.
     */
    fun getLleInfo(booking: BookingItem): String =
        (booking.segments.firstOrNull() as? StayItinerary)?.let { AppContextHelper.buildConfirmationUrl(booking, it) } ?: ""

    /** The JR package card asked for its booking's page: the screen opens it in the web view (NavigationFunctionRef 14). */
    fun cancelReservation(booking: BookingItem) {
        viewModelScope.launch { ReservationShareUriEmitter(booking, this@MyPageViewModel).emitUri() }
    }

    /** The list is asked again from its first page (ReservationStateResetter). */
    fun reloadReservations() {
        viewModelScope.launch {
            resetPaging()
            reservationRequests.emit(Unit)
        }
    }

    fun selectDate(date: PastPeriod) {
        // Set synchronously so callers reading selectedDate right away see the new option; the
        // list reloads for it.
        selectedDate.value = date
        viewModelScope.launch {
            resetPaging()
            selectedDate.value = date
        }
    }

}
