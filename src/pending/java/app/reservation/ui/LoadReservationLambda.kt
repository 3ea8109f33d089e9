/*
 * Finishes a reservation action in a fixed order: it clears the loading flag, shows the
 * reservation id as a snackbar, and only once that suspending call returns starts
 * deleteAfterTransition in the view model's own scope.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reservation.viewmodel.ReservationDetailViewModel
import kotlinx.coroutines.launch

internal class LoadReservationLambda(
    private val loader: SnackbarHostState,
    private val reservationId: String,
    private val viewModel: ReservationDetailViewModel,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        loadingState.value = false
        loader.showSnackbar(reservationId)
        viewModel.viewModelScope.launch {
            viewModel.deleteAfterTransition()
        }
    }
}
