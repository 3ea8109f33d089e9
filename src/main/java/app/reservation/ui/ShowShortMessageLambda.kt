/*
 * Shows the stored text as a short snackbar with a dismiss button and no action label; invoke
 * suspends until the snackbar is dismissed or times out.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class ShowShortMessageLambda(
    private val client: SnackbarHostState,
    private val text: String,
) {
    suspend fun invoke() {
        client.showSnackbar(
            message = text,
            actionLabel = null,
            withDismissAction = true,
            duration = SnackbarDuration.Short,
        )
    }
}
