/*
 * Renders a Material 3 snackbar's data through the app's TravelSnackBar, always with the outlined
 * info icon. The message is passed through, and a missing action label becomes an empty string.
 * The dismiss action is remembered per data, so a new lambda is built only when the snackbar data
 * changes.
 */
package app.notice.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

@Composable
fun SnackbarContent(
    snackbarHostState: SnackbarHostState,
    data: SnackbarData,
) {
    // The snackbar duration's position decides how the snackbar is dismissed.
    val snackBarVisualsTypeProperty =
        with(data) {
            when (this.visuals.duration.ordinal) {
                // Ordinal 0 is SnackbarDuration.Short, 1 is Long and 2 is Indefinite. So Short
                // self-dismisses with 4000, Long with 8000, and only Indefinite waits for manual
                // dismissal.
                0 -> SnackBarDismissStatus.SelfDismiss(4000)
                1 -> SnackBarDismissStatus.SelfDismiss(8000)
                2 -> SnackBarDismissStatus.Manual(true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    TravelSnackBar(
        hostState = snackbarHostState,
        message = data.visuals.message,
        icon = IconResource.ImageVector(Icons.Outlined.Info),
        actionButtonLabel = data.visuals.actionLabel ?: "",
        dismissAction = remember(data) { { data.dismiss() } },
        snackBarDismissStatus = snackBarVisualsTypeProperty
    )
}
