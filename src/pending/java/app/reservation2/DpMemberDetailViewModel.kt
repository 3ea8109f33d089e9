package app.reservation2

import androidx.lifecycle.ViewModel
import app.data.ServiceTask
import app.flowext.EventFlow2
import app.flowext.FlowUtils
import kotlinx.coroutines.flow.MutableStateFlow
import app.reservation.ui.CouponRequest

class DpMemberDetailViewModel(
    val getReservationDpMemberDetailUseCase: ServiceTask,
) : ViewModel() {

    val eventFlow: EventFlow2<Unit> = FlowUtils.sharedFlow(1, 6, null)

    /**
     * Starts in the CouponRequest state.
     */
    val stateFlow: MutableStateFlow<CouponRequest> = FlowUtils.stateFlow(CouponRequest)

    init {
        // Fires a single Unit as soon as the view model is created.
        eventFlow.tryEmit(Unit)
    }
}
