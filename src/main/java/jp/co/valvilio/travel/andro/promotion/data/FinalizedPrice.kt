/*
 * Models the result of pricing as either no price or a priced result. A priced result always has
 * an actual price and may also have a banner price, a per-person price and a membership discount.
 * Only the discounted variant also keeps the original price.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money

sealed interface FinalizedPrice {
    sealed interface Priced : FinalizedPrice {
        val actualPrice: Money
        val enrollBannerPrice: Money?
        val pricePerPerson: Money?
        val discountMembership: DiscountMembership?

        data class PriceWithDiscount(
            val originalPrice: Money,
            override val actualPrice: Money,
            override val pricePerPerson: Money?,
            override val enrollBannerPrice: Money?,
            override val discountMembership: DiscountMembership?,
        ) : Priced

        data class NoDiscount(
            override val actualPrice: Money,
            override val enrollBannerPrice: Money?,
            override val pricePerPerson: Money?,
            override val discountMembership: DiscountMembership?,
        ) : Priced
    }

    /**
     * Has no amounts, so every extension in FinalizedPriceKt maps it to null.
     */
    data object NoPrice : FinalizedPrice
}
