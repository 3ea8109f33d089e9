/*
 * Shows a Material snackbar's message in the app's TravelSnackBar with an info icon. Its action
 * button asks the search-area view model to refresh.
 */
package app.destination

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

@Composable
internal fun TravelSnackbarContent(
    hostState: SnackbarHostState,
    viewModel: SearchAreaViewModel,
    snackbarData: SnackbarData,
) {
    TravelSnackBar(
        hostState = hostState,
        message = snackbarData.visuals.message,
        icon = IconResource.ImageVector(Icons.Outlined.Info),
        actionButtonCallback = viewModel::requestRefresh,
        snackBarDismissStatus = when (snackbarData.visuals.duration) {
            // Short and Long durations map to fixed self-dismiss times of 4000 ms and 8000 ms.
            // Indefinite gets no timeout and is passed as Manual(true).
            SnackbarDuration.Short -> SnackBarDismissStatus.SelfDismiss(4000L)
            SnackbarDuration.Long -> SnackBarDismissStatus.SelfDismiss(8000L)
            SnackbarDuration.Indefinite -> SnackBarDismissStatus.Manual(true)
        },
    )
}
