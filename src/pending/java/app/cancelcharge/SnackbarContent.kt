/*
 * Draws each snackbar the host emits as a TravelSnackBar showing the message text from its visuals
 * next to an outlined info icon.
 */
package app.cancelcharge

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class SnackbarContent(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        TravelSnackBar(
            hostState = snackbarHostState,
            text = data.visuals.message,
            icon = IconResource.ImageVector(Icons.Outlined.Info),
        )
    }
}
