/*
 * Pairs a price with coupons arranged as groups, each group a list.
 */
package app.booking.model

import jp.co.valvilio.travel.andro.currency.Money

data class CouponInfo(
    val price: Money,
    val couponGroups: List<List<CouponDetail>>
)
