/*
 * Holds one coupon's code, name, discount type with an optional rate and an amount, coupon kind,
 * optional available count, and selected, card-only and combinable flags.
 */
package app.booking.model

import booking.steptwo.responses.CouponType
import booking.steptwo.responses.DiscountType
import jp.co.valvilio.travel.andro.currency.Money

data class CouponDetail(
    val code: String,
    val name: String,
    val discountType: DiscountType,
    val discountRate: Int?,
    val discountAmount: Money,
    val type: CouponType,
    val availableCount: Int?,
    val isSelected: Boolean,
    val isCardOnly: Boolean,
    val isCombinable: Boolean
)
