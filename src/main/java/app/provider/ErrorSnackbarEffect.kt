/*
 * Turns the current TravelError into a localized snackbar message, shows it, and then clears the
 * view model's error, so one call handles one error at most.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Shows a snackbar for the current error, if any, and clears the error afterwards.
 */
class ErrorSnackbarEffect(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ProviderDetailViewModel,
    private val errorState: State<TravelError?>,
) {
    suspend operator fun invoke() {
        // A null error means nothing to show, and neither the snackbar nor the view model is
        // touched.
        errorState.value?.let { error ->
            val msg = when (error) {
                is TravelError.Other -> if (error.throwable is UnknownHostException)
                    // An Other error wrapping UnknownHostException gets the same network message
                    // as a Network error. Any other throwable gets the generic message.
                    context.getString(R.string.network_error_message)
                else
                    context.getString(R.string.generic_error_message)
                is TravelError.Network<*> -> context.getString(R.string.network_error_message)
            }
            // showSnackbar suspends until the snackbar is dismissed, so the error is only cleared
            // afterwards.
            snackbarHostState.showSnackbar(msg)
            viewModel.error.value = null
        }
    }
}
