/*
 * Shows a short snackbar with no action button but with a dismiss icon. It suspends until the
 * snackbar is dismissed or times out.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun ShowShortMessageAction(
    snackbarHost: SnackbarHostState,
    message: String,
) {
    snackbarHost.showSnackbar(
        message = message,
        actionLabel = null,
        withDismissAction = true,
        duration = SnackbarDuration.Short,
    )
}
