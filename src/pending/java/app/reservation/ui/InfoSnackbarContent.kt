/*
 * Draws each snackbar as a TravelSnackBar with an outlined info icon; the host state is held at
 * construction, so the instance can be called with just the SnackbarData.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class InfoSnackbarContent(private val hostState: SnackbarHostState) {
    /**
     * Only the message of the data's visuals is shown.
     */
    @Composable
    operator fun invoke(it: SnackbarData) {
        TravelSnackBar(
            hostState = hostState,
            text = it.visuals.message,
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Info)
        )
    }
}
