/*
 * Handles the result returned from the cancellation flow on the reservation detail screen. On
 * success it calls setOpen on isDisplaySuccess, raises showCancelSuccessMsg and starts
 * InactivateReservationLambda in the view model's scope. A result without success changes nothing.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reservation2.InactivateReservationLambda
import app.reservation2.ReservationDetailViewModel4
import app.rpc.args.ReservationCancelResultArgs
import kotlinx.coroutines.launch

class CancelResultHandler(
    val viewModel: ReservationDetailViewModel4,
    val isDisplaySuccess: MutableState<Boolean>,
    val showCancelSuccessMsg: MutableState<Boolean>,
    val kind: Int,
) : (ReservationCancelResultArgs) -> Unit {
    override operator fun invoke(result: ReservationCancelResultArgs) {
        // kind 0 and every other kind run the same steps.
        when (kind) {
            0 -> {
                if (result.isCancellationSuccess) {
                    ReservationDetailComposables.setOpen(isDisplaySuccess, true)
                    // Both UI flags are already set when launch returns, since launch does not
                    // wait for the coroutine; the coroutine belongs to viewModelScope and is
                    // cancelled if the view model is cleared.
                    showCancelSuccessMsg.value = true
                    // Marks the reservation as inactive after a successful cancellation.
                    viewModel.viewModelScope.launch(block = InactivateReservationLambda(viewModel, null))
                }
            }
            else -> {
                if (result.isCancellationSuccess) {
                    ReservationDetailComposables.setOpen(isDisplaySuccess, true)
                    showCancelSuccessMsg.value = true
                    // Marks the reservation as inactive after a successful cancellation.
                    viewModel.viewModelScope.launch(block = InactivateReservationLambda(viewModel, null))
                }
            }
        }
    }
}
