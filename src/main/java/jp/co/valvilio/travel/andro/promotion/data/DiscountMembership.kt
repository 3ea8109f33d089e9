package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Money fields travel as doubles. Only discountMemberTarget has a default, so by default only its
 * key may be missing from input.
 */
@Serializable
data class DiscountMembership(
    val membershipId: Int?,
    @Serializable(with = MoneyAsDoubleSerializer::class) val discountedTotalCharge: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class) val discountedTotalChargePerAdult: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class) val membershipDiscountAmount: Money?,
    val isMemberEnrolled: Boolean?,
    val discountId: Int?,
    val discountMemberRank: DiscountMemberRank?,
    val discountMemberTarget: DiscountMemberTarget? = null,
    val membershipName: String?,
)
