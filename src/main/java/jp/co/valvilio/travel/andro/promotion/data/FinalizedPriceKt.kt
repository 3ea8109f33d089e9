/*
 * Flattens a FinalizedPrice into the nullable values that callers read, with one extension per
 * field, each using an exhaustive when over the sealed type. NoPrice yields null everywhere. The
 * original price exists only for PriceWithDiscount, and the base price falls back to the actual
 * price when there is no discount.
 */
@file:JvmName("FinalizedPriceKt")

package jp.co.valvilio.travel.andro.promotion.data

import java.math.BigDecimal

import jp.co.valvilio.travel.andro.currency.Money

fun FinalizedPrice.toOriginalPrice(): Money? {
    return when (this) {
        is FinalizedPrice.Priced.NoDiscount -> null
        is FinalizedPrice.Priced.PriceWithDiscount -> originalPrice
        FinalizedPrice.NoPrice -> null
    }
}

fun FinalizedPrice.toEnrollBannerPrice(): Money? {
    return when (this) {
        is FinalizedPrice.Priced -> enrollBannerPrice
        FinalizedPrice.NoPrice -> null
    }
}

fun FinalizedPrice.toActualPrice(): Money? {
    return when (this) {
        is FinalizedPrice.Priced -> actualPrice
        FinalizedPrice.NoPrice -> null
    }
}

/**
 * Example: an nAdult of 1, 0 or a negative number gives null even when pricePerPerson is set,
 * while 2 returns it.
 */
fun FinalizedPrice.toPricePerPerson(nAdult: Int): Money? {
    return when (this) {
        // Per-person price is only shown for more than one adult
        is FinalizedPrice.Priced -> pricePerPerson.takeIf { nAdult > 1 }
        FinalizedPrice.NoPrice -> null
    }
}

fun FinalizedPrice.toDiscountMembership(): DiscountMembership? {
    return when (this) {
        is FinalizedPrice.Priced -> {
            // Keeps the membership only when its discount amount is present and above zero. A null
            // membership, a null amount or a zero amount all give null, and because > uses
            // compareTo, 0.00 also counts as zero.
            discountMembership.takeIf {
                it?.membershipDiscountAmount?.amount?.let { discountAmount ->
                    discountAmount > BigDecimal(0.0)
                } == true
            }
        }

        FinalizedPrice.NoPrice -> null
    }
}

fun FinalizedPrice.toBasePrice(): Money? {
    return when (this) {
        is FinalizedPrice.Priced.NoDiscount -> actualPrice
        is FinalizedPrice.Priced.PriceWithDiscount -> originalPrice
        FinalizedPrice.NoPrice -> null
    }
}
