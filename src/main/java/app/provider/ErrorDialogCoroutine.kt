/*
 * Turns a TravelError into a long, dismissable snackbar with a retry action, suspending until the
 * snackbar ends and calling onRetry only when its action was pressed.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.errorDialogCoroutine(error: TravelError, context: Context, noProviderSnackbarHostState: SnackbarHostState, onRetry: () -> Unit, state: MutableState<Boolean>) {
    // The flag is set to false before the snackbar suspends, so it stays false while the message
    // is shown.
    state.value = false
    val message =
        when (error) {
            is TravelError.Network<*> -> context.getString(R.string.error_common_text_for_unstable_connection)
            is TravelError.Other -> context.getString(R.string.error_common_text_for_server)
        }
    val result =
        noProviderSnackbarHostState.showSnackbar(
            message,
            context.getString(R.string.error_dialog_retry_button_text),
            true,
            SnackbarDuration.Long,
        )
    // 0: dismissed, 1: retry button pressed
    when (result.ordinal) {
        0 -> {}
        1 -> onRetry()
        else -> throw NoWhenBranchMatchedException()
    }
}
