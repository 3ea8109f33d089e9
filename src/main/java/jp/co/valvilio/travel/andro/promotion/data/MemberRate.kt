/*
 * Extension functions turn a Discount into display values: the discount text is picked by discount
 * type, and the rank icon and title resource are picked by member rank.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

fun Discount.getDiscountString(): String {
    return when (discountType) {
        // PERCENT returns the bare number with no percent sign, so 10 gives "10".
        MemberRateDiscountType.PERCENT -> discountValue.toString()
        // AMOUNT values are treated as JPY and formatted in the YenSymbolAtEnd style.
        MemberRateDiscountType.AMOUNT -> Money(discountValue.toDouble(), "JPY").format(YenSymbolAtEnd)
        MemberRateDiscountType.UNKNOWN -> ""
    }
}

fun Discount.getRankIcon(): IconResource? = when (val rank = memberRank) {
    is DiscountMemberRank.HigherRank -> rank.icon
    is DiscountMemberRank.LowerRank -> null
}

/**
 * Calling this for LowerRank.None throws IllegalStateException, so callers must rule out that rank
 * first.
 */
fun Discount.getRankTitleRes(): Int = when (val memberRank = memberRank) {
    is DiscountMemberRank.LowerRank.Regular -> memberRank.stringRes
    is DiscountMemberRank.HigherRank -> memberRank.stringRes
    is DiscountMemberRank.LowerRank.None -> error("Not possible")
}
