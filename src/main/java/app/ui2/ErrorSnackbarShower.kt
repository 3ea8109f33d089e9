/*
 * Shows a long snackbar with a fixed error message whenever the view model's scrollState
 * collection is not empty, suspending until that snackbar is dismissed.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import jp.co.valvilio.travel.andro.R
import androidx.compose.material3.SnackbarHostState

internal class ErrorSnackbarShower(
    private val source: WebContentViewModel,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) {
    suspend fun show() {
        val currentErrors = source.scrollState
        // An empty scrollState shows nothing, and the message string is only read from resources
        // when it will be shown.
        if (currentErrors.isNotEmpty()) {
            val message = context.getString(R.string.commerce_web_content_error_message)
            snackbarHost.showSnackbar(
                message = message,
                duration = SnackbarDuration.Long,
            )
        }
    }
}
