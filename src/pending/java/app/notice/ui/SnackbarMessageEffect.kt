package app.notice.ui

import X.L6_2
import X.y6_2
import android.content.Context
import androidx.compose.runtime.State
import app.flow3.ErrorState
import app.flow3.FinishedState
import app.flow3.NotificationState
import app.flow3.NotificationStateNone

/**
 * Only ErrorState produces output, using the no-item error message.
 */
suspend fun  SnackbarMessageEffect(
    snackbarHostState: L6_2,
    context: Context,
    notificationState: State<NotificationState>
) = when (notificationState.value) {
    is ErrorState -> {
        snackbarHostState.d(
            context.getString(R.string.msg_error_no_item),
            null,
            y6_2.Long
        )
    }

    // Listing every other state keeps the when exhaustive without an else branch.
    NotificationStateNone, is FinishedState -> Unit
}
