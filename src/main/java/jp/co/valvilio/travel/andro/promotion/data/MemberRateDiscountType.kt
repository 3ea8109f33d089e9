/*
 * Tells how a discount value is read: as a percentage, as a yen amount, or as unknown.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
enum class MemberRateDiscountType {
    PERCENT,
    AMOUNT,
    /**
     * getDiscountString renders this as an empty string.
     */
    UNKNOWN
}
