/*
 * Renders a snackbar host's current SnackbarData as a TravelSnackBar with an info icon. The
 * instance holds the host state, and invoke is called once for each snackbar that is shown.
 */
package app.promotion.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class BonusSnackBarContent(
    val snackBarState: SnackbarHostState,
) {

    @Composable
    operator fun invoke(it: SnackbarData) {
        // A missing action label becomes an empty string. The click lambda is remembered per
        // SnackbarData and dismisses that same snackbar. The snackbar also dismisses itself after
        // 8000 ms.
        TravelSnackBar(
            state = snackBarState,
            message = it.visuals.message,
            icon = IconResource.ImageVector(Icons.Outlined.Info),
            actionLabel = it.visuals.actionLabel ?: "",
            onActionClick = remember(it) { { it.dismiss() } },
            dismissStatus = SnackBarDismissStatus.SelfDismiss(8000L)
        )
    }
}
