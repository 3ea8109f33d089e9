/*
 * Draws the snackbar for the data in it, showing its message with an info icon and a self-dismiss
 * setting.
 */
package app.campaign2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

@Composable
fun SnackBarContent(
    snackbarHostState: SnackbarHostState,
    viewModel: CampaignViewModel,
    it: SnackbarData
) {
    val message = it.visuals.message

    // The action button asks the view model to refresh via refreshEvent; this callback does not
    // dismiss the snackbar itself.
    TravelSnackBar(
        hostState = snackbarHostState,
        message = message,
        icon = IconResource.ImageVector(image = Icons.Outlined.Info),
        snackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(8000),
        actionButtonCallback = {
            viewModel.refreshEvent()
        }
    )
}
