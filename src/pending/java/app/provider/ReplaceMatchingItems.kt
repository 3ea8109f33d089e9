/*
 * Swaps in the replacement for every item that shares its coupon code, keeping list order.
 */
package app.provider

object ReplaceMatchingItems {
    fun replaceMatchingItems(
        items: List<CouponAcquisitionState>,
        replacement: CouponAcquisitionState,
    ): List<CouponAcquisitionState> =
        items.map { if (it.coupon.couponCode == replacement.coupon.couponCode) replacement else it }
}
