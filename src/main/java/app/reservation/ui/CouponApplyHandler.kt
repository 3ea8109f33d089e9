/*
 * Turns a picked coupon into an onApply call that carries the reservation id, the coupon code and
 * the discounted price.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

class CouponApplyHandler(
    val onApply: (String, String, Money) -> Unit,
    val resultData: CouponResponse.ResultData?,
) : (CouponResponse.CouponDetail) -> Unit {
    override fun invoke(coupon: CouponResponse.CouponDetail) {
        val reservationId = resultData?.reservationId
        val discountedPrice = coupon.discountedPrice
        val couponCode = coupon.couponCode
        // If the result data is null, or the coupon has no code or no discounted price, the pick
        // is ignored without any feedback.
        if (reservationId != null && discountedPrice != null && couponCode != null) {
            onApply(reservationId, couponCode, discountedPrice)
        }
    }
}
