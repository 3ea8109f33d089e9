package app.reservation.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that shows [message] in the given snackbar host.
 */
fun submitQuery(
    snackbarHostState: SnackbarHostState,
    message: String,
): suspend CoroutineScope.() -> Unit {
    // showSnackbar suspends until the snackbar is dismissed, so this block should be launched, not
    // awaited inline.
    return {
        snackbarHostState.showSnackbar(message)
    }
}
