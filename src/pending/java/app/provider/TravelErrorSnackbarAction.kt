/*
 * Runs in a coroutine to show an error snackbar with retry and dismiss controls, choosing its text
 * from the TravelError subtype.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

class TravelErrorSnackbarAction(
    private val error: TravelError,
    private val context: Context,
    private val snackbarHost: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    /**
     * Shows an indefinite error snackbar with a retry action; the message depends on the error type
     */
    override suspend operator fun invoke(scope: CoroutineScope){
        // Suspends until the user dismisses the snackbar or taps retry, since an Indefinite
        // duration never times out on its own.
        val result = snackbarHost.showSnackbar(
            message = when(error){
                is TravelError.Network -> context.getString(R.string.error_dialog_message)
                is TravelError.Other -> context.getString(R.string.error_dialog_fail)
            },
            actionLabel = context.getString(R.string.error_dialog_retry),
            withDismissAction = true, duration = SnackbarDuration.Indefinite)
        // Both outcomes end the call with nothing more to do; a new TravelError subtype would need
        // its own message branch above.
        when (result) {
            SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> Unit
        }
    }
}
