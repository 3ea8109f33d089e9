package app.reservation.ui

import androidx.compose.material3.SnackbarHostState

class ReservationFetchLambda(
    val resultData: SnackbarHostState,
    val reservationId: String,
) {
    suspend operator fun invoke() {
        // This suspends until the snackbar is dismissed or times out.
        resultData.showSnackbar(reservationId)
    }
}
