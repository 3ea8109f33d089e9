package app.search.filter

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * When a reservation ID is present, starts the two reservation jobs in the view model scope.
 */
class ReservationLaunchAction(
    private val reservationIdState: MutableState<String?>,
    private val viewModel: app.search.filter.SearchViewModel,
) {
    operator fun invoke(): Unit {
        val reservation = reservationIdState.value
        // With no reservation ID, neither job is launched, including the preference toggle.
        if (reservation != null) {
            // These are separate coroutines, so they run concurrently and neither waits for the
            // other.
            viewModel.viewModelScope.launch {
                ResumeSuspendLambda(viewModel, reservation)()
            }
            viewModel.viewModelScope.launch {
                TogglePrefSuspendLambda(viewModel)()
            }
        }
        return
    }
}
