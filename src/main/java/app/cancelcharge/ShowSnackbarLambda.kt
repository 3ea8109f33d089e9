/*
 * Pairs a snackbar host with one fixed message so that a coroutine can show it later by calling
 * invoke.
 */
package app.cancelcharge

import androidx.compose.material3.SnackbarHostState

class ShowSnackbarLambda(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
