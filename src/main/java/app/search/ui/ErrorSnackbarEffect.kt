/*
 * Shows a long snackbar for the error held in a Compose state, with one string for
 * TravelError.Network and another for TravelError.Other, and returns at once when the state holds
 * null.
 */
package app.search.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

internal suspend fun ErrorSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    errorState: State<TravelError?>,
) {
    if (errorState.value == null) return
    val error = requireNotNull(errorState.value)
    val message = when (error) {
        is TravelError.Network<*> -> context.getString(R.string.sp_error_network)
        is TravelError.Other -> context.getString(R.string.error_invalid_request)
    }
    // Suspends the calling coroutine until the snackbar is dismissed.
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Long,
    )
}
