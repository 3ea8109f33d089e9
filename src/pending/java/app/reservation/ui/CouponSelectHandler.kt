/*
 * Handles a chosen reservation in three steps: it records the reservation's id, opens a dialog,
 * then loads that reservation's details in the view model's coroutine scope. Both kinds update the
 * two states in the same way and differ only in which loader is launched.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reservation2.MyPageViewModel
import app.reservation2.ReservationDetailLoader
import app.reservation2.ReservationDetailLoader2
import kotlinx.coroutines.launch

// kind 0 handles the coupon dialog, any other kind the mobile coupon dialog.
class CouponSelectHandler(
    private val viewModel: MyPageViewModel,
    private val selectedReservationIdState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(reservationId: String) {
        when (kind) {
            0 -> {
                // The id and the dialog visibility are set before the launch, so the dialog opens
                // at once while the details load asynchronously. Launching in viewModelScope ties
                // the load to the view model's lifetime.
                selectedReservationIdState.value = reservationId
                showDialogState.value = true
                viewModel.viewModelScope.launch(block = ReservationDetailLoader(viewModel, reservationId, null))
            }

            else -> {
                selectedReservationIdState.value = reservationId
                showDialogState.value = true
                viewModel.viewModelScope.launch(block = ReservationDetailLoader2(viewModel, reservationId, null))
            }
        }
    }
}
