/*
 * Shows a short snackbar and leaves the rest to library defaults, so no action label and no
 * dismiss icon.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun ShowShortMessageDefaultAction(
    snackbarHost: SnackbarHostState,
    message: String,
) {
    snackbarHost.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short,
    )
}
