/*
 * Shows a short snackbar with a dismiss action on the given host and suspends until it closes.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarShort(host: SnackbarHostState, message: String) {
    host.showSnackbar(message, withDismissAction = true, duration = SnackbarDuration.Short)
}
