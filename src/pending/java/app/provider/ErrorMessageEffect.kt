/*
 * Coroutine effect that reflects the current enroll UI state in a snackbar host: idle does
 * nothing, loaded dismisses any visible snackbar, and an error shows a localized message.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.common.error.TravelError
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

private class ErrorMessageEffect(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val errorState: State<EnrollUiState>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        when (val state = errorState.value) {
            EnrollUiStateIdle -> {}
            is EnrollUiStateLoaded -> snackbarHost.currentSnackbarData?.dismiss()
            is EnrollUiStateError -> {
                // Network errors get the network message; any Other error gets the general one.
                val message = when (state.error) {
                    is TravelError.Network -> context.getString(R.string.common_alert_error_message_network)
                    is TravelError.Other -> context.getString(R.string.common_alert_error_message_other_1)
                }
                // showSnackbar suspends until the snackbar is dismissed or its long duration ends.
                snackbarHost.showSnackbar(message, duration = SnackbarDuration.Long)
            }
        }
    }
}
