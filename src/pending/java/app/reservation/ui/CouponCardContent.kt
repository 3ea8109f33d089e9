/*
 * Stores one coupon card call, with its status, modifier, click handler and flags, so it can be
 * invoked again with a new composer. kind 0 shows MobileCoupon and any other value shows
 * HometownTaxCoupon, and both get the same arguments.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reservation.data.CouponStatus2

/**
 * Re-runs one of the coupon cards with the stored arguments on recomposition.
 */
class CouponCardContent(
    val couponStatus: CouponStatus2,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val changed: Int,
    val default: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // The stored changed mask gets its lowest bit set before updateChangedFlags, so 0
            // becomes 1; default is forwarded as is.
            0 -> HometownTaxCouponHost.MobileCoupon(
                couponStatus,
                modifier,
                onClick,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            else -> HometownTaxCouponHost.HometownTaxCoupon(
                couponStatus,
                modifier,
                onClick,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
        }
    }
}
