/*
 * Serializable record of one discount: its value, member rank, name and type, with the type set to
 * UNKNOWN when the input omits it.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    val discountValue: Int,
    val memberRank: DiscountMemberRank,
    val name: String,
    val discountType: MemberRateDiscountType = MemberRateDiscountType.UNKNOWN,
)
