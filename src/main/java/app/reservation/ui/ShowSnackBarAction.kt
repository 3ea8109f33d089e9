/*
 * Pairs a snackbar host with a message; run suspends while a short snackbar with a dismiss button
 * and no action label is shown.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class ShowSnackBarAction(
    val hostState: SnackbarHostState,
    val message: String,
) {
    suspend fun run() {
        hostState.showSnackbar(
            message = message,
            actionLabel = null,
            withDismissAction = true,
            duration = SnackbarDuration.Short,
        )
    }
}
