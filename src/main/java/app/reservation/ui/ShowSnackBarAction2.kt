/*
 * Shows a short snackbar with a dismiss action on the given host state, suspending until it is
 * dismissed or times out.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun ShowSnackBarAction2(
    snackBarState: SnackbarHostState,
    message: String,
) {
    snackBarState.showSnackbar(
        message = message,
        withDismissAction = true,
        duration = SnackbarDuration.Short,
    )
}
