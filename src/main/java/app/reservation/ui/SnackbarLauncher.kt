/*
 * Adapts a snackbar host to a plain (String, SnackbarDuration) -> Unit callback, so callers that
 * cannot suspend can still show messages.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SnackbarLauncher(
    private val coroutineScope: CoroutineScope,
    private val hostState: SnackbarHostState,
) : (String, SnackbarDuration) -> Unit {
    override fun invoke(message: String, duration: SnackbarDuration) {
        // Each call launches its own coroutine and returns at once; cancelling the scope ends any
        // snackbar still waiting or showing.
        coroutineScope.launch {
            hostState.showSnackbar(message, duration = duration)
        }
    }
}
