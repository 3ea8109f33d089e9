package jp.co.valvilio.travel.andro.promotion.data

val DiscountMembership.icon
    get() = when (val memRank = discountMemberRank) {
        is DiscountMemberRank.LowerRank -> null
        is DiscountMemberRank.HigherRank -> memRank.icon
        null -> null
    }

/**
 * Throws for a null rank or LowerRank.None; read this only when the rank is Regular or HigherRank.
 */
internal val DiscountMembership.titleRes
    get() = when (val memRank = discountMemberRank) {
        is DiscountMemberRank.LowerRank.None -> error("Not possible")
        is DiscountMemberRank.LowerRank.Regular -> memRank.stringRes
        is DiscountMemberRank.HigherRank -> memRank.stringRes
        null -> error("Not possible")
    }
