/*
 * Bundles the finalized price and points, optional super-sale info, reservability and coupons for
 * one promotion.
 */
package jp.co.valvilio.travel.andro.promotion.data

data class PromotionDetail(
    val finalizedPrice: FinalizedPrice,
    val finalizedPoint: FinalizedPoint,
    val superSalePlanInfo: SuperSalePlanInfo?,
    val isEnableToReserve: Boolean,
    val couponList: List<Coupon>
)
