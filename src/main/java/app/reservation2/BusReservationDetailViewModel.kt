package app.reservation2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef as GetUserInfoUseCase
import app.bus.GetReservationBusDetailInfoUseCase
import app.flowutil.InitialValueFlow
import app.reservation.data.Booking
import app.reservation.data.ReservationType
import app.share.ShareContentGenerator
import jp.co.valvilio.travel.andro.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = BusReservationDetailViewModel.Factory::class)
class BusReservationDetailViewModel @AssistedInject constructor(
    @Assisted reservationType: ReservationType,
    @Assisted reservationId: String,
    private val getReservationBusDetailInfoUseCase: GetReservationBusDetailInfoUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {

    var selectedBooking: Booking? = null

    var isShared: Boolean = false

    val reservationType: ReservationType = reservationType

    /**
     * Read again on each reloadTrigger emission, so assigning it and then emitting loads the new
     * reservation.
     */
    var reservationId: String = reservationId

    /**
     * Replay of 1 holds the init emission until busDetailState is collected. Emitting here from
     * outside reloads the detail.
     */
    val reloadTrigger = MutableSharedFlow<Unit>(1)

    init {
        // Queues the first load; without it busDetailState stays BusDetailLoading.
        reloadTrigger.tryEmit(Unit)
    }

    private val userInfoFlow: Flow<Boolean> =
        InitialValueFlow(
            false,
            getUserInfoUseCase.userRepository.userInfo.map { it != null },
        ) { _, value -> value }

    val userInfo: StateFlow<Boolean> = userInfoFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false,
    )

    /**
     * Only the latest trigger's fetch runs; an earlier in-flight getBusDetailInfo flow is
     * cancelled.
     */
    val busDetailState: StateFlow<BusDetailFetchState> =
        reloadTrigger.flatMapLatest {
            getReservationBusDetailInfoUseCase.getBusDetailInfo(reservationId, reservationType)
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            BusDetailLoading,
        )

    /** Whether the current error's message has been shown (cleared by each reload). */
    private val errorShown = MutableStateFlow(false)

    /** The screen's view of busDetailState: the booking and its related leg, or the error's message until shown. */
    val uiState: StateFlow<BusDetailUiState> =
        combine(busDetailState, errorShown) { state, shown ->
            when (state) {
                BusDetailLoading -> BusDetailUiState(isLoading = true)
                is BusDetailLoaded -> BusDetailUiState(isLoading = false, reservation = state.booking, relatedReservation = state.relatedBooking)
                is BusDetailError -> BusDetailUiState(isLoading = false, errorMessageRes = if (shown) null else R.string.bus_reservation_err_title)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, BusDetailUiState(isLoading = true))

    /** True once an answer holds no booking (the reservation is gone): the screen then closes on resume. */
    val shouldNavigateBack: Flow<Boolean> = busDetailState.map { it is BusDetailLoaded && it.booking == null }

    fun onErrorShown() {
        errorShown.value = true
    }

    /**
     * Loads the detail again; when the loaded booking names its related leg (the other way of a round trip),
     * that leg becomes the reservation shown.
     */
    fun reload() {
        (busDetailState.value as? BusDetailLoaded)?.relatedBooking?.let { reservationId = it.bookingId.toString() }
        errorShown.value = false
        reloadTrigger.tryEmit(Unit)
    }

    /**
     * The top bar's mail action: shares the booking's text (ShareContentGenerator's booking text) through the
     * chooser; nothing without a booking.
     */
    fun onInquiryClick(context: Context, booking: Booking?) {
        booking ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, ShareContentGenerator(context).buildHotelBookingText(booking))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @AssistedFactory
    interface Factory {
        fun create(reservationType: ReservationType, reservationId: String): BusReservationDetailViewModel
    }
}
