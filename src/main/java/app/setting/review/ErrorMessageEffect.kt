/*
 * Shows a long snackbar for the current error state, using one string resource for network errors
 * and another for all other errors; when the state holds null it shows nothing.
 */
package app.setting.review

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.common.error.TravelError

suspend fun ErrorMessageEffect(
    context: Context,
    snackbarHostState: SnackbarHostState,
    errorState: State<TravelError?>,
) {
    if (errorState.value != null) {
        val error = requireNotNull(errorState.value)
        // showSnackbar suspends until the snackbar is dismissed or times out, so the caller stays
        // suspended meanwhile.
        snackbarHostState.showSnackbar(
            message = when (error) {
                is TravelError.Network<*> -> context.getString(2131886748)
                is TravelError.Other -> context.getString(2131886745)
            },
            actionLabel = null,
            duration = SnackbarDuration.Long
        )
    }
}
