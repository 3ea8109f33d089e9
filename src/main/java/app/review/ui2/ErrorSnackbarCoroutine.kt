/*
 * Shows a long snackbar whose network or backend message is chosen by the error's type, then
 * clears the error in the view model. A null error does nothing.
 */
package app.review.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import android.content.Context
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

suspend fun ErrorSnackbarCoroutine(
    context: Context,
    snackbarHostState: SnackbarHostState,
    viewModel: ProviderReviewViewModel,
    errorState: TravelError?,
) {
    if (errorState != null) {
        val error = requireNotNull(errorState)
        val errorResource = when (error) {
            is TravelError.Network<*> -> context.getString(R.string.gnavi_network_error)
            is TravelError.Other -> context.getString(R.string.gnavi_backend_error)
        }
        // showSnackbar suspends until the snackbar is dismissed or times out, so dismissError runs
        // only after the message is gone.
        snackbarHostState.showSnackbar(errorResource, duration = SnackbarDuration.Long)
        // 表示後にエラー状態をクリアする
        viewModel.dismissError()
    }
}
