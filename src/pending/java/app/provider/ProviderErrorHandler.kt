/*
 * Turns a provider event into snackbar feedback inside a coroutine. Each event type first unwraps
 * its single-use payload and returns without showing anything when getContentIfNotHandled yields
 * null, while ProviderRefresh shows nothing at all. A success shows successMessage, and the id
 * event shows channelId with an action whose tap calls onHotelClosedDialogConfirmed. Failures show
 * a string resource or, for a 403 client error, unknownErrorMessage.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import jp.co.valvilio.travel.andro.common.error.TravelError

internal suspend fun ProviderErrorHandler(
    event: ProviderEvent,
    snackbarHostState: SnackbarHostState,
    channelId: String,
    actionLabel: String,
    onHotelClosedDialogConfirmed: () -> Unit,
    successMessage: String,
    context: Context,
    unknownErrorMessage: String,
) {
    when (event) {
        ProviderRefresh -> Unit

        is ProviderSuccess -> {
            event.providerId.getContentIfNotHandled() ?: return
            snackbarHostState.showSnackbar(successMessage, duration = SnackbarDuration.Short)
        }

        is ProviderIdSuccess -> {
            event.providerId.getContentIfNotHandled() ?: return
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped, and
            // that result decides whether the callback runs.
            when (
                snackbarHostState.showSnackbar(
                    message = channelId,
                    actionLabel = actionLabel,
                    withDismissAction = true,
                    duration = SnackbarDuration.Short,
                )
            ) {
                SnackbarResult.ActionPerformed -> {
                    onHotelClosedDialogConfirmed()
                }

                SnackbarResult.Dismissed -> Unit
            }
        }

        is FailedResult -> {
            event.error.getContentIfNotHandled() ?: return
            snackbarHostState.showSnackbar(context.getString(R.string.favorite_error_generic))
        }

        is FailedState -> {
            // The payload is cast to TravelError?, and a null payload ends handling here.
            val error = event.error.getContentIfNotHandled() as TravelError? ?: return
            // Only a ClientRequestError with code 403 gets unknownErrorMessage; any other error,
            // such as code 500, falls through to the generic string.
            if (error is TravelError.Network.ClientRequestError && error.code == 403) {
                snackbarHostState.showSnackbar(unknownErrorMessage)
            } else {
                snackbarHostState.showSnackbar(context.getString(R.string.favorite_error_generic))
            }
        }
    }
}
