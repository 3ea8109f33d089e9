/*
 * String constants for the coupon card item row, name and price labels, and per-state markers for
 * two coupon kinds.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object CouponCardTag {
    const val COUPON_CARD_COUPON_ITEM_ROW = "couponCardCouponItemRow"
    const val COUPON_CARD_COUPON_NAME_LABEL = "couponCardCouponNameLabel"
    const val COUPON_CARD_COUPON_PRICE_LABEL = "couponCardCouponPriceLabel"

    /**
     * The hometown tax and mobile groups carry the same four states: disabled, applicable, open
     * detail row and already applied. The two groups differ only in the HometownTax or Mobile
     * word, so one state can be checked in both kinds by swapping that word.
     */
    const val COUPON_CARD_HOMETOWN_TAX_COUPON_DISABLE_STATUS = "couponCardHometownTaxCouponDisableStatus"
    const val COUPON_CARD_HOMETOWN_TAX_COUPON_APPLICABLE_STATUS = "couponCardHometownTaxCouponApplicableStatus"
    const val COUPON_CARD_HOMETOWN_TAX_COUPON_OPEN_DETAIL_ROW = "couponCardHometownTaxCouponOpenDetailRow"
    const val COUPON_CARD_HOMETOWN_TAX_COUPON_ALREADY_APPLIED_STATUS = "couponCardHometownTaxCouponAlreadyAppliedStatus"

    const val COUPON_CARD_MOBILE_COUPON_DISABLE_STATUS = "couponCardMobileCouponDisableStatus"
    const val COUPON_CARD_MOBILE_COUPON_APPLICABLE_STATUS = "couponCardMobileCouponApplicableStatus"
    const val COUPON_CARD_MOBILE_COUPON_OPEN_DETAIL_ROW = "couponCardMobileCouponOpenDetailRow"
    const val COUPON_CARD_MOBILE_COUPON_ALREADY_APPLIED_STATUS = "couponCardMobileCouponAlreadyAppliedStatus"
}
