/*
 * Dismiss callback for a coupon dialog: it resets one coupon apply state to idle, chosen by
 * variant, then hides the dialog.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation2.MyPageViewModel

class CouponDialogDismissAction2(
    private val screenState: MyPageViewModel,
    private val dialogVisibleState: MutableState<Boolean>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Variant 0 clears couponApplyState; any other value, such as 1 or -1, clears
        // mobileCouponApplyState.
        when (variant) {
            0 -> {
                screenState.couponApplyState.value = CouponRequest.idle
                dialogVisibleState.value = false
            }

            else -> {
                screenState.mobileCouponApplyState.value = CouponRequest.idle
                dialogVisibleState.value = false
            }
        }
    }
}
