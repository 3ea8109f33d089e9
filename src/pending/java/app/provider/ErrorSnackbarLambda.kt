/*
 * Shows a snackbar that stays until dismissed, with a message chosen by the kind of TravelError.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

/** Shows an indefinite snackbar describing [error], with a close action. */
class ErrorSnackbarLambda(
    val error: TravelError,
    val context: Context,
    val dialogHost: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This when is an expression with no else branch, so it must cover every TravelError case.
        // A new error type needs its own message here.
        val message = when (error) {
            is TravelError.Other -> context.getString(R.string.error_screen_title_server_probably_down)
            is TravelError.Network -> context.getString(R.string.error_screen_no_network)
        }
        // With Indefinite duration the snackbar never times out, so this call suspends until the
        // user dismisses it, taps close, or the scope is cancelled.
        val result = dialogHost.showSnackbar(
            message = message,
            actionLabel = context.getString(R.string.message_close),
            withDismissAction = true,
            duration = SnackbarDuration.Indefinite
        )
        // Either outcome needs no further handling.
        when (result) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> Unit
        }
    }
}
