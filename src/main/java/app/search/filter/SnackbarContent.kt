package app.search.filter

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar

/**
 * The home's snackbar (written from its caller, the compiled SnackbarContent2, which hosts it for [hostState]):
 * the design kit's snackbar with the shown message. Its caller hands its compiled invoke over as the host's content.
 */
class SnackbarContent(private val hostState: SnackbarHostState) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        TravelSnackBar(hostState = hostState, message = data.visuals.message)
    }
}
