/*
 * Builds a coroutine block of the shape LaunchedEffect takes. The block shows the internal-error
 * string in a long snackbar, and the string is only read when the block runs.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

fun showLongMessage(
    snackbarHost: SnackbarHostState,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    val errorMessage = context.getString(R.string.common_error_internal)
    snackbarHost.showSnackbar(
        message = errorMessage,
        duration = SnackbarDuration.Long,
    )
}
