/*
 * Holds every argument a coupon dialog needs and, when Compose invokes it, forwards them to one of
 * two dialog composables chosen by dialogType. The changedFlags passed to invoke are not read; the
 * stored recomposeFlags are used instead.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CouponDialogHost(
    val showErrorMsg: Function1<*, *>,
    val couponListRequestErrorCallback: Function0<*>,
    val visible: Boolean,
    val onDismiss: Function0<*>,
    val couponStateApplyCallback: Function0<*>,
    val couponData: CouponState,
    val applyCouponState: CouponState,
    val applyCoupon: Function3<*, *, *, *>,
    val recomposeFlags: Int,
    val dialogType: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * recomposeFlags or 1 sets the lowest bit before updateChangedFlags, so the forwarded call
     * always carries it; for example, 6 becomes 7. dialogType is compared only against 0, so 1 and
     * -1 lead to the same branch.
     */
    override fun invoke(composerMetadata: Composer, changedFlags: Int) {
        // Type 0 shows the mobile coupon dialog, any other type the regular coupon dialog.
        when (dialogType) {
            0 -> MobileCouponDialog(
                showErrorMsg, couponListRequestErrorCallback, visible, onDismiss, couponStateApplyCallback,
                couponData, applyCouponState, applyCoupon, composerMetadata,
                updateChangedFlags(recomposeFlags or 1)
            )
            else -> CouponDialog(
                showErrorMsg, couponListRequestErrorCallback, visible, onDismiss, couponStateApplyCallback,
                couponData, applyCouponState, applyCoupon, composerMetadata,
                updateChangedFlags(recomposeFlags or 1)
            )
        }
    }
}
