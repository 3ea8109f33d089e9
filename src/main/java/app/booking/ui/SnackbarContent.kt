/*
 * Turns Material3 snackbar data into the app's TravelSnackBar, passing through the message, the
 * optional action and the dismiss callbacks. The duration is mapped to either a timed self-dismiss
 * or a manual close, and for the manual case the dismissible state decides whether a close button
 * is shown.
 */
package app.booking.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

internal class SnackbarContent(
    val state: SnackbarHostState,
    val dismissible: MutableState<Boolean>,
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(data: SnackbarData) {
        // A null action label is passed as an empty string, and the action and dismiss callbacks
        // forward to the SnackbarData, which completes the host's pending showSnackbar call.
        TravelSnackBar(
            hostState = state,
            message = data.visuals.message,
            icon = IconResource.ImageVector(Icons.Outlined.Info),
            actionButtonLabel = data.visuals.actionLabel ?: "",
            actionButtonCallback = { data.performAction() },
            dismissAction = { data.dismiss() },
            snackBarDismissStatus =
                when (data.visuals.duration) {
                    // Short gets 4000 and Long gets 8000 as the self-dismiss duration, double the
                    // short one.
                    SnackbarDuration.Short -> SnackBarDismissStatus.SelfDismiss(duration = 4000)
                    SnackbarDuration.Long -> SnackBarDismissStatus.SelfDismiss(duration = 8000)
                    // dismissible is read here during composition, so changing it redraws an
                    // indefinite snackbar with or without its close button.
                    SnackbarDuration.Indefinite -> SnackBarDismissStatus.Manual(showCloseButton = dismissible.value)
                },
        )
    }
}
