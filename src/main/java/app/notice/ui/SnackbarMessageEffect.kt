/*
 * Maps the current notification state to a snackbar. An ErrorState shows the no-item error message
 * with a long duration and suspends until showSnackbar returns its result. The none and finished
 * states return Dismissed without showing anything.
 */
package app.notice.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import android.content.Context
import androidx.compose.runtime.State
import app.flow3.ErrorState
import app.flow3.FinishedState
import app.flow3.NotificationState
import app.flow3.NotificationStateNone
import jp.co.valvilio.travel.andro.R

suspend fun  SnackbarMessageEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    notificationState: State<NotificationState>
) = when (notificationState.value) {
    is ErrorState -> {
        snackbarHostState.showSnackbar(
            context.getString(R.string.msg_error_no_item),
            null,
            duration = SnackbarDuration.Long
        )
    }

    NotificationStateNone, is FinishedState -> SnackbarResult.Dismissed
}
