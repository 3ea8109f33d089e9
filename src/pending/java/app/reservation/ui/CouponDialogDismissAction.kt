/*
 * Dismiss callback for the coupon and mobile coupon dialogs, with the dialog chosen by kind at
 * construction. Both branches run the same three writes in the same order, each on a different
 * view model state.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation2.MyPageViewModel

class CouponDialogDismissAction(
    @JvmField val viewModel: MyPageViewModel,
    @JvmField val isShownState: MutableState<Boolean>,
    @JvmField val selectedIdState: MutableState<String?>,
    @JvmField val kind: Int
) : () -> Unit {
    // Resets the dialog state, hides the dialog and clears the selected reservation
    override fun invoke() {
        // kind 0 resets couponDialogState; every other value, not only 1, resets
        // mobileCouponDialogState.
        when (kind) {
            0 -> {
                run {
                    viewModel.couponDialogState.k(null, CouponIdleState)
                    isShownState.value = false
                    selectedIdState.value = null
                }
            }
            else -> {
                run {
                    viewModel.mobileCouponDialogState.k(null, CouponIdleState)
                    isShownState.value = false
                    selectedIdState.value = null
                }
            }
        }
    }
}
