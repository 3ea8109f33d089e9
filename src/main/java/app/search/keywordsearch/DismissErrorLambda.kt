/*
 * Shows a long snackbar with the given message only if the error state is non-null at call time;
 * showSnackbar suspends until the snackbar is dismissed.
 */
package app.search.keywordsearch

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.common.error.TravelError

private suspend fun showErrorIfPresent(
    snackbarHostState: SnackbarHostState,
    message: String,
    error: State<TravelError?>,
) {
    if (error.value != null) {
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Long,
        )
    }
}
