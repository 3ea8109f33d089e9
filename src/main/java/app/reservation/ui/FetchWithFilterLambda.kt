package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class FetchWithFilterLambda(
    val resultData: SnackbarHostState,
    val reservationId: String,
    val filter: SnackbarDuration,
) {
    suspend operator fun invoke() {
        // filter only sets how long the snackbar stays. The call suspends until it is dismissed.
        resultData.showSnackbar(reservationId, duration = filter)
    }
}
