package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

/**
 * Displays a Snackbar for the current travel error.
 *
 * When [errorState] contains a [TravelError], this function stops the loading indicator,
 * maps the error to a localized message (network vs. other), and shows a Snackbar with an
 * action label. If the user taps the action, it notifies the refresh trigger of [PlanDetailViewModel].
 *
 * @param context The Android context used to load string resources.
 * @param errorState A Compose state holding the current [TravelError] (or `null`).
 */
internal suspend fun CoroutineScope.showTravelError(
    context: Context,
    snackbarHostState: SnackbarHostState,
    viewModel: PlanDetailViewModel,
    errorState: MutableState<TravelError?>,
    loadingState: MutableState<Boolean>
) {
    // With no error present, the function returns without touching the loading flag.
    if (errorState.value == null) return
    val error = requireNotNull(errorState.value)
    // Loading is cleared before showSnackbar, because that call suspends until the snackbar is
    // dismissed, acted on, or times out.
    loadingState.value = false
    val errorMessage = when (error) {
        is TravelError.Network<*> -> context.getString(R.string.plan_detail_error_network)
        is TravelError.Other -> context.getString(R.string.card_couresel_system_error_message)
    }
    val resultAction = snackbarHostState.showSnackbar(
        message = errorMessage,
        actionLabel = context.getString(R.string.common_retry),
        withDismissAction = true,
        duration = SnackbarDuration.Long
    )
    // errorState is never cleared here. Only tapping retry emits to refreshTrigger, and a
    // dismissal does nothing.
    when (resultAction) {
        SnackbarResult.Dismissed -> {
        }
        SnackbarResult.ActionPerformed -> {
            viewModel.refreshTrigger.tryEmit(Unit)
        }
    }
}
