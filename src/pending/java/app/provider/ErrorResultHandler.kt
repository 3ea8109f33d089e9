/*
 * Turns one plan-selection event into at most one snackbar and reacts to how it ends. run must be
 * called from a coroutine, because showSnackbar suspends until the snackbar is dismissed or its
 * action is taken. The event kind picks the message, and the returned result decides whether
 * onComplete runs.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Shows a snackbar for [state] and calls [onComplete] when the snackbar action is performed.
 */
class ErrorResultHandler(
    private val state: SelectStatePlansEvent,
    private val viewModel: SnackbarHostState,
    private val primaryMessage: String,
    private val secondaryMessage: String,
    private val errorMessage: String,
    private val context: Context,
    private val fallbackMessage: String,
    private val onComplete: () -> Unit,
) {
    internal suspend fun run() {
        // Each branch yields null when getContentIfNotHandled returns null, and ProviderRefresh
        // always yields null, so no snackbar is shown.
        val result = when (state) {
            is SelectStatePlansEvent.FailedResult -> state.error.getContentIfNotHandled()?.let {
                viewModel.showSnackbar(context.getString(R.string.common_error_message_confirm_network))
            }

            SelectStatePlansEvent.ProviderRefresh -> null
            is SelectStatePlansEvent.ProviderSuccess -> state.providerId.getContentIfNotHandled()?.let {
                viewModel.showSnackbar(fallbackMessage)
            }

            is SelectStatePlansEvent.ProviderIdSuccess -> state.providerId.getContentIfNotHandled()?.let {
                // The second argument is the action label, so this is the only branch whose
                // snackbar offers an action and can return ActionPerformed.
                viewModel.showSnackbar(primaryMessage, secondaryMessage, duration = SnackbarDuration.Short)
            }
            is SelectStatePlansEvent.FailedState -> state.error.getContentIfNotHandled()?.let { errorData ->
                val errorCode = (errorData as? TravelError.Network.ClientRequestError)?.code
                // errorCode is null for any error that is not a ClientRequestError. Such errors
                // get the generic network message, and only code 403 shows errorMessage.
                if (errorCode == 403) {
                    viewModel.showSnackbar(errorMessage)
                } else {
                    viewModel.showSnackbar(context.getString(R.string.common_error_message_confirm_network))
                }
            }
        }

        when (result) {
            SnackbarResult.Dismissed -> {
                // Do nothing
            }
            SnackbarResult.ActionPerformed -> onComplete()
            null -> Unit
        }
    }
}
