/*
 * Shows the given text as a short Snackbar with a dismiss action, suspending until it closes.
 */
package app.provider

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/**
 * Displays a short, dismissible Snackbar message.
 */
internal suspend fun PlanStatusUpdater(
    snackbarHostState: SnackbarHostState,
    key: String,
) {
    // The key string is shown as the message text itself; it is not looked up.
    snackbarHostState.showSnackbar(
        message = key,
        withDismissAction = true,
        duration = SnackbarDuration.Short,
    )
}
