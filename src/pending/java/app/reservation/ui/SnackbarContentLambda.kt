/*
 * Returns a snackbar host content block that draws each shown snackbar as a TravelSnackBar with an
 * info icon and the text from the message's visuals.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

/**
 * The host state passed in must be a SnackbarMessage, or the cast throws ClassCastException.
 */
fun snackbarContentLambda(
    snackbarState: SnackbarHostState,
): @Composable (HostSnackbarState) -> Unit = { message ->
    TravelSnackBar(
        state = snackbarState,
        message = (message as SnackbarMessage).visuals.message,
        icon = IconResource.ImageVector(Icons.Outlined.Info),
    )
}
