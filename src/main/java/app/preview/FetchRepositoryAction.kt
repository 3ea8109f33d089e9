/*
 * Shows the given text as a short snackbar with a dismiss button and no action label, suspending
 * until the snackbar leaves the screen.
 */
package app.preview

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun FetchRepositoryAction(
    repository: SnackbarHostState,
    query: String
) {
    repository.showSnackbar(
        message = query,
        actionLabel = null,
        withDismissAction = true,
        duration = SnackbarDuration.Short
    )
}
