/*
 * Holds the price, discount, coupon and payment inputs for a point breakdown and derives two
 * amounts that never both appear: the summed coupon discount when not enrolled, or the actual
 * price when enrolled.
 */
package jp.co.valvilio.travel.andro.promotion.data

import java.math.BigDecimal

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.search.data.PaymentType

/**
 * ポイント内訳の作成元のデータ
 * @param originalPrice 通常販売価格
 * @param actualPrice 実際の販売価格
 * @param discountMembership 会員割引情報
 * @param couponList クーポン情報
 * @param basePointRate ポイント基本付与率
 * @param paymentType 支払い方法
 */
data class PointBreakdownMaterial(
    val originalPrice: Money,
    val actualPrice: Money,
    val discountMembership: DiscountMembership?,
    val couponList: List<Coupon>?,
    val basePointRate: Int,
    val paymentType: PaymentType?,
)

/**
 * クーポン割引額の合計。クーポンがない場合、または会員登録済みの場合は null。
 */
fun PointBreakdownMaterial.toDiscountedAmount(): Money? {
    /**
     * A null or empty coupon list returns null before enrollment is checked.
     */
    val couponList = couponList?.takeIf { it.isNotEmpty() } ?: return null
    var totalCoupon = BigDecimal.valueOf(0)
    couponList?.forEach { coupon ->
        totalCoupon += coupon.discountAmount.amount
    }
    /**
     * For example, coupons of 300 and 200 give Money(500) unless the member is enrolled.
     */
    return if (discountMembership?.isMemberEnrolled == true) {
        null
    } else {
        Money(totalCoupon)
    }
}

/**
 * 会員登録済みの場合のみ実際の販売価格を返す。
 */
fun PointBreakdownMaterial.toMembershipDiscountedTotalCharge(): Money? {
    // A null discountMembership counts as not enrolled.
    return if (discountMembership?.isMemberEnrolled == true) {
        actualPrice
    } else {
        null
    }
}
