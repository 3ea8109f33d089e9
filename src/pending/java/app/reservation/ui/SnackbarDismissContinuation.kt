/*
 * Shows the reservation ID in an indefinite snackbar and suspends until that snackbar ends. If its
 * action is performed, it dismisses the current snackbar and has the view model reload
 * reservations.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.reservation2.MyPageViewModel

private suspend fun SnackbarDismissContinuation(
    state: SnackbarHostState,
    reservationId: String,
    reservationViewModel: MyPageViewModel
) {
    when (state.showSnackbar(message = reservationId, duration = SnackbarDuration.Indefinite)) {
        SnackbarResult.Dismissed -> {}
        SnackbarResult.ActionPerformed -> {
            state.currentSnackbarData?.dismiss()
            reservationViewModel.reloadReservations()
        }
    }
}
