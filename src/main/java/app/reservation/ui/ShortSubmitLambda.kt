package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that shows [message] briefly, with a dismiss action.
 */
fun submitShortQuery(
    snackbarHostState: SnackbarHostState,
    message: String,
): suspend CoroutineScope.() -> Unit {
    return {
        // With no action label, the dismiss icon is the only way to close it before the short
        // timeout.
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = null,
            withDismissAction = true,
            duration = SnackbarDuration.Short
        )
    }
}
