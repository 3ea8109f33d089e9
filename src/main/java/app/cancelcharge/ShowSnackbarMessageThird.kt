/*
 * Suspending callback that looks up a fixed string resource through Context and shows it as a
 * snackbar.
 */
package app.cancelcharge

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// Shows a string resource as a snackbar message
class ShowSnackbarMessageThird(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val text = context.resources.getString(2131886750)
        // showSnackbar suspends until this snackbar is dismissed, so invoke completes only after
        // that.
        snackbarHostState.showSnackbar(text)
    }
}
