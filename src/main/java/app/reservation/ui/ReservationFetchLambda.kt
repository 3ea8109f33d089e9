/*
 * Shows message in a snackbar with the default duration, suspending until it is dismissed.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarHostState

class ReservationFetchLambda(
    val snackbarHostState: SnackbarHostState,
    val message: String,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
