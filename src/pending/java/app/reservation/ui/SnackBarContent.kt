/*
 * Composable snackbar slot that shows a TravelSnackBar with a check-circle icon and the text read
 * from the incoming data. The bar dismisses itself through SelfDismiss(4000L), and snackBarState
 * is forwarded as the first argument.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.SnackbarKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck

class SnackBarContent(
    val snackBarState: X.L6_2,
) : (X.w6_2, Composer, Int) -> Unit {
    override operator fun invoke(it: X.w6_2, composer: Composer, changed: Int) {
        val icon = IconResource.ImageVector(Icons.Outlined.CircleCheck)
        // The cast throws ClassCastException when the data is not an X.I6.
        val message = (it as X.I6).a.a
        val dismissStatus = SnackBarDismissStatus.SelfDismiss(4000L)
        // The mask ORs the constant 6 with the two $stable values shifted left by 9 and 27; if
        // both are 0, the mask is just 6.
        val flags = (IconResource.ImageVector.`$stable` shl 9) or 6 or (SnackBarDismissStatus.SelfDismiss.`$stable` shl 27)
        SnackbarKt.TravelSnackBar(
            snackBarState,
            message,
            null,
            icon,
            null,
            null,
            null,
            null,
            0L,
            dismissStatus,
            composer,
            flags,
            500,
        )
    }
}
