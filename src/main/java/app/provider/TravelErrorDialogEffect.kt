/*
 * Shows the current error as a long snackbar with a reload action and a dismiss button, and fires
 * the view model's refresh trigger when reload is tapped. Loading is switched off before the
 * snackbar appears. errorState itself is left as it is, and invoke suspends until the snackbar
 * closes.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

internal class TravelErrorDialogEffect(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: RoomViewModel,
    private val errorState: MutableState<TravelError?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no error, no snackbar is shown and loading stays as it was.
        if (errorState.value == null) return
        val error = requireNotNull(errorState.value)
        loadingState.value = false

        // Network errors get the timeout message and Other errors the general one; the when covers
        // both cases with no else branch.
        val message =
            when (error) {
                is TravelError.Network<*> ->
                    context.getString(R.string.travel_provider_detail_timeout_error_message)

                is TravelError.Other ->
                    context.getString(R.string.travel_provider_detail_error_message)
            }
        val reload = context.getString(R.string.travel_dilaog_btn_reload)
        when (
            snackbarHostState.showSnackbar(
                message = message,
                actionLabel = reload,
                withDismissAction = true,
                duration = SnackbarDuration.Long,
            )
        ) {
            SnackbarResult.ActionPerformed -> viewModel.refreshTrigger.tryEmit(Unit)
            SnackbarResult.Dismissed -> Unit
        }
    }
}
