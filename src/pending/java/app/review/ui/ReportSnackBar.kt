/*
 * Renders one host snackbar message as a TravelSnackBar. The message kind decides how it is
 * dismissed, the icon is always the outlined info icon, and the action button calls the host
 * state's action.
 */
package app.review.ui

import androidx.compose.runtime.Composable
import app.sheet.HostSnackbarState
import app.sheet.MessageEnum
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

/** Renders a message of the host state as a [TravelSnackBar]. */
internal class ReportSnackBar(
    private val hostState: SnackbarHostState,
) : @Composable (HostSnackbarState) -> Unit {
    @Composable
    override fun invoke(
        hostSnackBarState: HostSnackbarState,
    ) {
        // The cast throws a ClassCastException if the host passes any state that is not a
        // SnackbarMessage.
        val message = hostSnackBarState as SnackbarMessage
        val content = message.content
        // A null action makes the action tap do nothing, since the action is called with a safe
        // call.
        TravelSnackBar(
            hostState = hostState,
            snackBarDismissStatus = when (content.messageEnum) {
                // A short message dismisses itself after 4000 ms.
                MessageEnum.ShortMessage -> SnackBarDismissStatus.SelfDismiss(4000L)
                // A medium message stays twice as long, 8000 ms.
                MessageEnum.MediumMessage -> SnackBarDismissStatus.SelfDismiss(8000L)
                // A long message never times out and stays until it is dismissed by other code.
                MessageEnum.LongMessage -> SnackBarDismissStatus.Manual(withDismiss = false)
            },
            icon = IconResource.ImageVector(Icons.Outlined.Info),
            message = content.message,
            actionLabel = content.messageActionLabel ?: "",
            onAction = { hostSnackBarState.action?.invoke() },
        )
    }
}
