/*
 * Shows a long snackbar for the error currently held in errorState, with the message chosen by the
 * error's type. It calls onDismiss only if the user taps the action. It must run in a coroutine,
 * since it suspends until the snackbar ends. It does not clear errorState.
 */
package app.promotion.ui

import app.R
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.common.error.TravelError

class ErrorDialogAction(
    private val errorState: MutableState<TravelError?>,
    private val context: Context,
    private val dialogController: SnackbarHostState,
    private val onDismiss: () -> Unit
) {
    suspend operator fun invoke() {
        // If there is no error, it returns at once and shows nothing.
        val error = errorState.value ?: return
        val message = when (error) {
            is TravelError.Network<*> -> context.getString(R.string.error_dialog_message_network_error)
            is TravelError.Other -> context.getString(R.string.error_dialog_message_other_error)
        }
        val result = dialogController.showSnackbar(
            message = message,
            actionLabel = context.getString(R.string.error_dialog_action_label),
            withDismissAction = true,
            duration = SnackbarDuration.Long
        )
        when (result) {
            // A timeout or a tap on the close icon gives Dismissed, which leaves onDismiss
            // uncalled.
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> onDismiss()
        }
    }
}
