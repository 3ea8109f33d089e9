package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flows.ResumableDispatchLambda
import app.reservation.ui.CouponRequest
import app.dispatch4.MultiTaskHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class ReservationDetailViewModel3(
    val bookingId: String,
    val getReservationDetailInfoUseCase: MultiTaskHolder,
) : ViewModel() {
    val uiState: StateFlow<Any?>
    init {
        // Replays one Unit so the first collector starts a load right away.
        val reloadTrigger = MutableSharedFlow<Unit>(replay = 1)
        // tryEmit cannot fail here, because replay = 1 buffers the Unit even with no collector.
        reloadTrigger.tryEmit(Unit)
        // Each new trigger cancels a load still in progress. uiState reads CouponRequest.LOAD
        // until the first result arrives.
        uiState = reloadTrigger
            .transformLatest(ResumableDispatchLambda(null, this, 25))
            .stateIn(viewModelScope, ze.N0_2.b, CouponRequest.LOAD)
    }
}
