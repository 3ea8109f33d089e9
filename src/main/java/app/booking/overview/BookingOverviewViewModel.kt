/*
 * Loads one booking from the step data through the reservation loader and fans its first booking
 * detail out into several mutable state flows: overview, check-in times, remark form, rooming,
 * room-detail navigation arguments and page state. onInitialize first starts a collector that
 * combines all six flows into one screen state and publishes it, plus a collector for remark text
 * edits, and only then starts the load, so every update the load makes is observed. User actions
 * arrive through onAction and are handed to helper objects that each receive this view model.
 */
package app.booking.overview

import androidx.lifecycle.viewModelScope
import app.booking.model.BookingDetail
import app.booking.state.BookingDate
import app.booking.state.BookingOverviewUiState
import app.booking.state.CheckInTimeUiState
import app.booking.state.RemarkUiState
import app.booking.state.RoomGuestNum
import app.booking.state.RoomingUiState
import app.booking.steptwo.BookingStepTwoRequest
import app.pet.ui.BookingNavEvent
import app.pet.ui.BookingStepTwoState
import app.pet.ui.CampaignAction
import app.pet.ui.OnNavigate
import app.pet.ui.OnPetChangeListener
import app.pet.ui.Error
import app.booking.state.BookingStepTwoErrorType
import app.booking.state.BookingStepTwoFullPageError
import app.pet.ui.OnPetChange
import app.pet.ui.OnRemove
import app.pet.ui.OnRoomingApply
import app.pet.ui.PageState
import app.pet.ui.PageStateLoaded
import app.pet.ui.PageStateLoading
import app.viewmodel2.BaseViewModel
import booking.steptwo.data.AccommodationContentNavArgs
import booking.steptwo.data.PerRooms
import jp.co.valvilio.travel.andro.common.datetime.format
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.extension.combine
import jp.co.valvilio.travel.andro.common.extension.textAsFlow
import jp.co.valvilio.travel.andro.profile.common.models.MemberRank
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import mapper.toBookingStepTwoRequest
import navargs.BookingStepData
import reservation.loader.ReservationLoader
import app.result.ApiResults

@HiltViewModel(assistedFactory = BookingOverviewViewModel.Factory::class)
class BookingOverviewViewModel @AssistedInject constructor(
    @Assisted private val data: BookingStepData,
    private val getBookingStepTwoUseCase: ReservationLoader,
) : BaseViewModel<BookingStepTwoState, OnPetChangeListener>(BookingStepTwoState()) {

    /**
     * The remark text field inside the initial value is what uiStateFlow watches; later copy()
     * calls keep that same field, so edits stay observed.
     */
    val contactFormState: MutableStateFlow<RemarkUiState> = MutableStateFlow(RemarkUiState())
    val overviewState: MutableStateFlow<BookingOverviewUiState> = MutableStateFlow(BookingOverviewUiState())
    val timeListState: MutableStateFlow<CheckInTimeUiState> = MutableStateFlow(CheckInTimeUiState())
    val detailState: MutableStateFlow<RoomingUiState> = MutableStateFlow(RoomingUiState())
    /**
     * Holds EMPTY until a successful load replaces it with the room-detail navigation arguments.
     */
    private val roomDetailState = MutableStateFlow(AccommodationContentNavArgs.EMPTY)
    /**
     * Starts as loading and becomes either PageStateLoaded or Error once the load finishes.
     */
    private val stateFlow: MutableStateFlow<PageState> = MutableStateFlow(PageStateLoading)

    // Reacts to edits of the remark text field
    private val uiStateFlow = contactFormState.value.facilityTextFieldState.textAsFlow()
        .onEach { queryTextCollector(it) }


    override suspend fun onInitialize() {
        // Any emission from the six flows rebuilds the combined state; conflate drops intermediate
        // results if publishing falls behind, so only the latest combination is published.
        combine(
            contactFormState,
            timeListState,
            overviewState,
            detailState,
            stateFlow,
            roomDetailState,
        ) { formState, timeState, state, roomingState, stateValue, roomDetail ->
            searchResultCombiner(formState, timeState, state, roomingState, stateValue, roomDetail)
        }
            .conflate()
            .onEach { searchResultPublisher(it) }
            .launchIn(viewModelScope)

        // Remark edits are collected for the lifetime of viewModelScope.
        uiStateFlow.launchIn(viewModelScope)

        // A failure becomes the full-page error, and a success also fills the rooming state.
        loadBookingDetail(
            data.toBookingStepTwoRequest(),
            { error -> errorHandler(error) },
            { detail -> searchCollector(detail) }
        )

    }



    /**
     * On failure only onError runs. On success every state is updated in order, the page is marked
     * loaded, and onSuccess runs last, after the page is already shown as loaded.
     */
    suspend fun loadBookingDetail(
        request: BookingStepTwoRequest,

        onError: suspend (TravelError) -> Unit,
        onSuccess: suspend (BookingDetail) -> Unit
    ) {
        when (val result = getBookingStepTwoUseCase.loadReservations(request)) {
            is ApiResults.Failure -> onError(result.error)
            is ApiResults.Success -> {
                // Only the first booking detail is used, and an empty list is reported as an Other
                // error rather than as a failure from the loader.
                val bookingData = result.value.bookingDetails.firstOrNull()
                if (bookingData == null) {
                    onError(TravelError.Other(IllegalStateException("Booking detail is null")))
                    return
                }

                val checkInDate = bookingData.checkinDate
                val checkOutDate = bookingData.checkoutDate

                val providerData = bookingData.providerInfo
                val memberRank = bookingData.memberRank
                val planData = bookingData.planInfo
                val roomData = bookingData.roomInfo

                // A missing checkout time becomes an empty string, shared by the overview and the
                // navigation arguments.
                val checkOutTimeString = providerData.checkoutTime ?: ""

                // The empty-string fallback applies only to the overview; the navigation arguments
                // get the raw nullable URL.
                val imageData = providerData.imageUrl ?: ""

                // Room numbers are 1-based, so three rooms get indices 1, 2 and 3.
                val roomGuestList = bookingData.roomDetails.mapIndexed { index, detail ->
                    RoomGuestNum(
                        index = index + 1,
                        adultCount = detail.guestNumDetail.adultNum,
                        childCount = detail.guestNumDetail.nonAdultNum
                    )
                }
                val roomInfoList = roomGuestList.toImmutableList()

                // The whole overview is rebuilt, but checkoutRemark and mealRemark carry over from
                // the old value. The check-in range joins start and end with a hyphen, so 15:00
                // and 22:00 give 15:00-22:00.
                overviewState.update { oldValue ->
                    BookingOverviewUiState(
                        bookingDate = BookingDate(
                            checkInDate = checkInDate,
                            checkOutDate = checkOutDate,
                        ),
                        bookingTitle = providerData.name,
                        checkInTimeRange = "${providerData.checkinStartTime}-${providerData.checkinEndTime}",
                        checkoutTimeRange = checkOutTimeString,
                        checkoutRemark = oldValue.checkoutRemark,
                        mealRemark = oldValue.mealRemark,
                        isBreakfastIncluded = bookingData.hasBreakfast,
                        isDinnerIncluded = bookingData.hasDinner,
                        isSmoking = roomData.isSmoking,
                        isNonSmoking = roomData.isNonSmoking,
                        overviewImageUrl = imageData,
                        bookingOverViewRoomDetailInfoUiState = roomInfoList,
                    )
                }

                // Only the option list is replaced, so the user's typed text, selection flag and
                // selected index survive a reload.
                timeListState.update { oldTime ->
                    CheckInTimeUiState(
                        textFieldState = oldTime.textFieldState,
                        isTimeSelected = oldTime.isTimeSelected,
                        selectedTimeIndex = oldTime.selectedTimeIndex,
                        timeList = providerData.checkinTimeOptions.map { it.toString() }.toImmutableList()
                    )
                }

                // When the provider has no remarks, the form state is returned unchanged.
                contactFormState.update { contentSet ->
                    providerData.remarks?.let {
                        // The remark section is shown when either the provider question or the pet
                        // question is non-empty; both null or empty hides it.
                        val rem = it.providerRemarkQuestion.isNullOrEmpty().not() ||
                                it.petRemarkQuestion.isNullOrEmpty().not()
                        // Loading fresh remarks clears the note error and the pet check.
                        contentSet.copy(
                            noteError = false,
                            isPetCheck = false,
                            showRemarkSection = rem,
                            content = it,
                        )
                    } ?: contentSet
                }

                // A null date gives a null string rather than a formatted one.
                val checkInString = checkInDate?.format(longDateWithDayOfWeek)
                val checkOutString = checkOutDate?.format(longDateWithDayOfWeek)
                // No plan or no benefit list yields null benefits.
                val benefitCompose = planData?.memberRankBenefits?.map {
                    Benefit(title = it.title, description = it.description)
                }

                // Only Diamond and Platinum map to the provider-side rank enum; any other rank
                // gets no rank benefit.
                val rankBenefit = when (memberRank) {
                    is MemberRank.Diamond ->
                        MemberRankBenefit(
                            rank = jp.co.valvilio.travel.andro.provider.data.MemberRank.MEMBER_RANK_DIAMOND,
                            benefits = benefitCompose,
                            couponBenefit = null
                        )

                    is MemberRank.Platinum ->
                        MemberRankBenefit(
                            rank = jp.co.valvilio.travel.andro.provider.data.MemberRank.MEMBER_RANK_PLATINUM,
                            benefits = benefitCompose,
                            couponBenefit = null
                        )

                    else -> null
                }

                val perRoomCompose = PerRooms(bookingData.roomDetails.toImmutableList())


                // cancelPolicies is always null in arguments built here.
                roomDetailState.update {
                    AccommodationContentNavArgs(
                        media = providerData.imageUrl,
                        providerName = providerData.name,
                        checkInDate = checkInString,
                        checkOutDate = checkOutString,
                        checkInTime = providerData.checkinStartTime,
                        finalCheckInTime = providerData.checkinEndTime,
                        checkOutTime = checkOutTimeString,
                        memberRankBenefit = rankBenefit,
                        planInfo = planData,
                        roomInfo = roomData,
                        perRoom = perRoomCompose,
                        cancelPolicies = null
                    )
                }

                // The page becomes loaded only after the overview, times, remarks and room details
                // have been set.
                stateFlow.update { PageStateLoaded }
                onSuccess(bookingData)
            }
        }
    }


    /**
     * Every action except navigation runs in its own coroutine in viewModelScope, so this returns
     * at once and the work is cancelled with the view model.
     */
    fun onAction(action: BookingNavEvent) {
        when (action) {
            is OnRoomingApply -> {
                viewModelScope.launch {
                    startOnRoomingApply(action)
                }
            }

            is OnPetChange -> {
                viewModelScope.launch {
                    startOnPetChange(action)
                }
            }

            is OnRemove -> {
                viewModelScope.launch {
                    startOnRemove()
                }
            }

            is CampaignAction -> {
                viewModelScope.launch {
                    stopOnCampaignAction(action)
                }
            }

            is OnNavigate -> {
                // Navigation is sent immediately as a one-off effect, with no coroutine.
                navigate(action.navigator)
            }
        }
    }

    /** The step data the page was opened with (RoomListLoader builds the re-pricing request from it). */
    val bookingData: BookingStepData get() = data

    /**
     * The combine and onEach lambdas read these helpers only when the flows emit, not when the
     * flows are built.
     */
    private val searchResultCombiner = SearchResultCombiner()
    private val searchResultPublisher = SearchResultPublisher(this)
    private val queryTextCollector = QueryTextCollector(this)

    /** A failed load shows the full-page error (network or other) with the retry message. */
    private fun errorHandler(error: TravelError) {
        // Only Network errors of any type parameter count as network errors; everything else
        // becomes OTHER, including the missing-detail error from the load.
        val type = if (error is TravelError.Network<*>) BookingStepTwoErrorType.NETWORK else BookingStepTwoErrorType.OTHER
        stateFlow.update { Error(BookingStepTwoFullPageError(type, "エラーが発生しました。もう一度お試しください。")) }
    }

    /** The loaded booking's rooms and room capacity feed the rooming page. */
    private fun searchCollector(detail: BookingDetail) {
        // Keeps one guest-count entry per room in booking order, plus the room type's min and max
        // capacity; other rooming fields carry over.
        detailState.update {
            it.copy(guestNumDetailsList = detail.roomDetails.map { room -> room.guestNumDetail }.toImmutableList(),
                roomMinCapacity = detail.roomInfo.minCapacity, roomMaxCapacity = detail.roomInfo.maxCapacity)
        }
    }

    /**
     * Each action builds a fresh helper and invokes it at once through its invoke operator.
     */
    private suspend fun startOnRoomingApply(action: BookingNavEvent) = RoomListLoader(this, action)()
    private suspend fun startOnPetChange(action: BookingNavEvent) = ErrorFlagUpdater(this, action)()
    private suspend fun startOnRemove() = LoadingStarter(this)()
    private suspend fun stopOnCampaignAction(action: BookingNavEvent) = LoadingStopper(this)()
    /**
     * The navigator is delivered through BaseViewModel's effect channel.
     */
    private fun navigate(navigator: OnPetChangeListener) = sendEffect(navigator)

    /** Hilt's assisted factory: the screen hands it the step data. */
    @AssistedFactory
    interface Factory {
        fun create(data: BookingStepData): BookingOverviewViewModel
    }
}
