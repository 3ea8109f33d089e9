/*
 * Holds one membership discount as serializable data, with every money field encoded as a double
 * through MoneyAsDoubleSerializer, and derives the icon and title shown for it from its rank.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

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

/**
 * Only a HigherRank supplies an icon; a LowerRank or a missing rank gives null.
 */
val DiscountMembership.icon
    get() = when (val memRank = discountMemberRank) {
        is DiscountMemberRank.LowerRank -> null
        is DiscountMemberRank.HigherRank -> memRank.icon
        null -> null
    }

/**
 * Throws IllegalStateException when the rank is None or null, so callers may read it only for a
 * Regular or HigherRank rank.
 */
internal val DiscountMembership.titleRes
    get() = when (val memRank = discountMemberRank) {
        is DiscountMemberRank.LowerRank.None -> error("Not possible")
        is DiscountMemberRank.LowerRank.Regular -> memRank.stringRes
        is DiscountMemberRank.HigherRank -> memRank.stringRes
        null -> error("Not possible")
    }
