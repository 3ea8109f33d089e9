package app.search.filter

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * The home's snackbar (written from its caller, the compiled SnackbarContent2, which hosts it for [hostState]):
 * the code's CancelInfoFactory with the shown message. Its caller hands its compiled invoke over as the host's content.
 */
class SnackbarContent(private val hostState: SnackbarHostState) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        CancelInfoFactory(hostState, data)
    }
}
