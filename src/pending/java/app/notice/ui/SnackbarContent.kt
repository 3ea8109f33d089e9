package app.notice.ui

import X.I6
import X.L6_2
import X.w6_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.review.ui.DismissCallback
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

@Composable
fun SnackbarContent(
    snackbarHostState: L6_2,
    data: w6_2,
) {
    // The snackbar duration's position decides how the snackbar is dismissed.
    val snackBarVisualsTypeProperty =
        with(data as I6) {
            when (this.a.d.ordinal) {
                // Ordinals 0 and 1 self-dismiss after 4000 and 8000; 2 waits for a manual
                // dismissal.
                0 -> SnackBarDismissStatus.SelfDismiss(4000)
                1 -> SnackBarDismissStatus.SelfDismiss(8000)
                2 -> SnackBarDismissStatus.Manual(true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    TravelSnackBar(
        hostState = snackbarHostState,
        title = (data).a.a,
        image = IconResource.ImageVector(Icons.Outlined.Info),
        actionText = (data).a.b ?: "",
        onDismiss = remember(data) { DismissCallback(data, 1) },
        dismissStatus = snackBarVisualsTypeProperty
    )
}
