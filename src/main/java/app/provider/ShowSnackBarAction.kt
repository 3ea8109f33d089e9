/*
 * Zero-argument callback that launches a coroutine in the given scope to show its fixed message in
 * the snackbar host.
 */
package app.provider

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSnackBarAction(
    private val scope: CoroutineScope,
    private val orderSnackBarHostState: SnackbarHostState,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        scope.launch { orderSnackBarHostState.showSnackbar(message) }
    }
}
