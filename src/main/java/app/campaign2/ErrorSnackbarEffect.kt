/*
 * Shows the current error, if any, as a long snackbar, then clears the view model's error event.
 */
package app.campaign2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.R
import jp.co.valvilio.travel.andro.common.error.TravelError

suspend fun ErrorSnackbarEffect(
    context: Context,
    snackbarHostState: SnackbarHostState,
    viewModel: CampaignViewModel,
    errorState: State<TravelError?>
) {
    if (errorState.value != null) {
        val error = requireNotNull(errorState.value)
        // The when is an expression, so these two cases must cover every TravelError.
        val errorMessage = when (error) {
            is TravelError.Network<*> -> context.getString(R.string.common_member_500error)
            is TravelError.Other -> context.getString(R.string.common_member_error)
        }
        // showSnackbar suspends until the snackbar is dismissed or its action runs, so the error
        // is cleared only afterwards.
        snackbarHostState.showSnackbar(
            message = errorMessage,
            duration = SnackbarDuration.Long
        )

        //  clear
        viewModel.errorEvent.value = null
    }
}
