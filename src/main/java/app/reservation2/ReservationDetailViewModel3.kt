package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reservation.data.Booking3
import app.reservation.data.ReservationDetail
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ReservationDetailViewModel3.Factory::class)
class ReservationDetailViewModel3 @AssistedInject constructor(
    @Assisted val bookingId: String,
    val getReservationDetailInfoUseCase: GetReservationDetailInfoUseCase,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(bookingId: String): ReservationDetailViewModel3
    }

    // Replays one Unit so the first collector starts a load right away.
    private val reloadTrigger = MutableSharedFlow<Unit>(replay = 1)
    val uiState: StateFlow<UiState>
    init {
        // tryEmit cannot fail here, because replay = 1 buffers the Unit even with no collector.
        reloadTrigger.tryEmit(Unit)
        // Each new trigger cancels a load still in progress. uiState reads CouponRequest.LOAD
        // until the first result arrives.
        uiState = reloadTrigger
            .transformLatest { emitAll(getReservationDetailInfoUseCase(bookingId).map(::UiState)) }
            .stateIn(viewModelScope, SharingStarted.Lazily, UiState(CouponRequest.Idle))
    }

    /** Loads the detail again (a coupon applied from the detail, ReservationScreenContent's CouponApplyAction). */
    fun reload() {
        reloadTrigger.tryEmit(Unit)
    }

    /**
     * The detail load's state (CouponRequest while it runs, then CouponLoadedState or ErrorState);
     * booking is the detail's first booking once loaded.
     */
    data class UiState(val load: ComposeMarker) {
        val booking: Booking3?
            get() = ((load as? CouponLoadedState)?.pdf as? ReservationDetail)?.body?.bookings?.firstOrNull()
    }
}
