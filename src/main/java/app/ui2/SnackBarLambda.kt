/*
 * Maps a material3 SnackbarData onto the design system's TravelSnackBar. The message and action
 * label come from its visuals, the duration becomes a dismiss rule, and the action button calls
 * performAction. The host state given at construction is used for every snackbar this renders.
 */
package app.ui2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

/**
 * Lambda for snackbar content.
 */
internal class SnackBarLambda(
    private val snackbarHostState: SnackbarHostState
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(state: SnackbarData) {
        val msg = state.visuals
        // The when covers all three SnackbarDuration values, so it needs no else branch. Short
        // passes 4000 and Long 8000 to SelfDismiss, while Indefinite waits for manual dismissal.
        val dismiss = when (msg.duration) {
            SnackbarDuration.Short -> SnackBarDismissStatus.SelfDismiss(4000L)
            SnackbarDuration.Long -> SnackBarDismissStatus.SelfDismiss(8000L)
            SnackbarDuration.Indefinite -> SnackBarDismissStatus.Manual(true)
        }
        val icon = IconResource.ImageVector(Icons.Outlined.Info)
        // A missing action label is passed as an empty string.
        TravelSnackBar(
            snackbarHostState,
            msg.message,
            icon = icon,
            actionButtonLabel = msg.actionLabel ?: "",
            actionButtonCallback = { state.performAction() },
            snackBarDismissStatus = dismiss
        )
    }
}
