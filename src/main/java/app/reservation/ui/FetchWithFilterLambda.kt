package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class FetchWithFilterLambda(
    val snackbarHostState: SnackbarHostState,
    val message: String,
    val duration: SnackbarDuration,
) {
    suspend operator fun invoke() {
        // duration only sets how long the snackbar stays. The call suspends until it is dismissed.
        snackbarHostState.showSnackbar(message, duration = duration)
    }
}
