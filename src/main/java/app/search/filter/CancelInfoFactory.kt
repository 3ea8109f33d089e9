/*
 * Shows a snackbar for one SnackbarData by passing its message to TravelSnackBar with an outlined
 * info icon and a self-dismiss status.
 */
package app.search.filter

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

/**
 * Only it.visuals.message is read from the snackbar data, and snackbarHostState is handed to
 * TravelSnackBar unchanged.
 */
@Composable
fun CancelInfoFactory(snackbarHostState: SnackbarHostState, it: SnackbarData) {
    // Each call builds a new info icon resource and a SelfDismiss status whose duration is 8000L.
    TravelSnackBar(
        hostState = snackbarHostState,
        message = it.visuals.message,
        icon = IconResource.ImageVector(image = Icons.Outlined.Info),
        snackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(duration = 8000L),
    )
}
