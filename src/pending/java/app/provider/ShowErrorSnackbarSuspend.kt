/*
 * Reports a failure with the common connection error message. A ResolvableException is first
 * resolved against the activity found from the context. The snackbar is shown only when that
 * resolve throws SendIntentException or when the exception is not resolvable.
 */
package app.provider

import android.content.Context
import android.content.IntentSender
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.error.ResolvableException
import app.util.findActivity
import jp.co.valvilio.travel.andro.R

private suspend fun showErrorSnackbar(
    context: Context,
    e: Exception,
    snackbarController: SnackbarHostState,
) {
    val snackbarMessage = context.getString(R.string.common_error_connection)
    val snackbarDuration = SnackbarDuration.Long
    if (e is ResolvableException) {
        try {
            // requireNotNull throws IllegalArgumentException when the context has no activity, and
            // nothing here catches that exception.
            e
                .resolve(requireNotNull(context.findActivity()))
        } catch (sendException: IntentSender.SendIntentException) {
            snackbarController.showSnackbar(
                message = snackbarMessage,
                actionLabel = null,
                duration = snackbarDuration,
            )
        }
    } else {
        snackbarController.showSnackbar(
            message = snackbarMessage,
            actionLabel = null,
            duration = snackbarDuration,
        )
    }
}
