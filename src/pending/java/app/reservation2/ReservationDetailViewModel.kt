/*
 * Keeps one reservation's detail screen state as flows in viewModelScope. Refresh requests drive a
 * detail load and cancel requests drive a cancel call, both through LoadStateCollector. The two
 * resulting state flows feed derived shared flows for whether cancel is enabled or visible, and
 * for the cancel message.
 */
package app.reservation2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.Unit
import flow.FlowUtils
import flow.SharingStarted2
import flowops.IndexedFlow
import app.flow.ConvertingFlow
import app.dispatch4.MultiTaskHolder
import app.futures.FlowWrapper

class ReservationDetailViewModel(
    val reservationId: String,

    val canCancel: Boolean,

    val getReservationDetailInfoUseCase: MultiTaskHolder,

    val reservationCancelUseCase: MultiTaskHolder,

    val context: Context,
) : ViewModel() {

    /**
     * A Unit is offered through tryEmit when the flow is created, which gives detailState an
     * initial refresh request.
     */
    private val refreshRequests = FlowUtils.createSharedFlow(1, 6, null).also { it.tryEmit(Unit) }

    val cancelRequests = FlowUtils.createSharedFlow(1, 6, null)

    /**
     * Starts as CancelEventLoading until mode 0 of LoadStateCollector produces detail values.
     */
    val detailState =
        FlowUtils.toStateFlow(
            FlowUtils.transformFlow(refreshRequests, LoadStateCollector(this, 0)),
            viewModelScope,
            SharingStarted2.standard,
            CancelEventLoading
        )

    val cancelEnabledState = FlowUtils.toSharedFlow(
        IndexedFlow(
            ConvertingFlow(detailState, 19), 17
        ),
        viewModelScope,
        SharingStarted2.standard,
        1
    )

    val cancelVisibleState = FlowUtils.toSharedFlow(
        IndexedFlow(
            ConvertingFlow(detailState, 20), 18
        ),
        viewModelScope,
        SharingStarted2.standard,
        1
    )

    /**
     * Starts as AvailabilityContinuation. Each value sent to cancelRequests must be a
     * ReservationCancelParams, or the mode 1 cast throws.
     */
    val cancelResultState =
        FlowUtils.toStateFlow(
            FlowUtils.transformFlow(cancelRequests, LoadStateCollector(this, 1)),
            viewModelScope,
            SharingStarted2.standard,
            AvailabilityContinuation
        )

    val cancelMessageState = FlowUtils.toSharedFlow(
        FlowWrapper(
            ConvertingFlow(
                cancelResultState, 21
            ), this, 16
        ),
        viewModelScope,
        SharingStarted2.standard,
        0
    )
}
