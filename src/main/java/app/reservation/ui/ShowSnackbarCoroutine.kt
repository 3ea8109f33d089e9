/*
 * Shows a snackbar with the given message and duration and suspends the caller until the host
 * state reports it dismissed or its action performed.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ShowSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    message: String,
    duration: SnackbarDuration,
) {
    snackbarHostState.showSnackbar(
        message = message,
        duration = duration,
    )
}
