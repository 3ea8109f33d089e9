/*
 * Shows the current error as a long snackbar, then clears the view model's reported error.
 * Unknown-host and network errors map to the no-connection text, and any other error maps to the
 * generic 400 message.
 */
package app.review.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.common.error.TravelError
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

class ErrorMessageLambda(
    private val errorState: State<TravelError?>,
    private val context: Context,
    private val dialogHost: SnackbarHostState,
    private val viewModel: UserProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending error, nothing is shown and no state is changed.
        val err = errorState.value ?: return
        val msg = when (err) {
            is TravelError.Other -> {
                val cause = err.throwable
                if (cause is UnknownHostException)
                    context.getString(R.string.common_message_no_network_connection)
                else
                    context.getString(R.string.common_exception_message_400)
            }
            is TravelError.Network -> context.getString(R.string.common_message_no_network_connection)
        }
        // showSnackbar suspends until the snackbar is dismissed. The reset below therefore runs
        // only afterwards, and is skipped if the coroutine is cancelled first.
        dialogHost.showSnackbar(message = msg, duration = SnackbarDuration.Long)
        // Clearing the error keeps a rerun of this block from showing the same message again.
        viewModel.reportErrorState.setValue(null)
    }
}
