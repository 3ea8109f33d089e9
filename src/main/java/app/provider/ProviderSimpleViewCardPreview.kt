/*
 * Supplies preview content that places one ProviderSimpleViewCard in a Column, padded and spaced
 * by the theme's medium2 spacing. Every argument is a fixed sample: a non-empty tag set, a
 * discounted price, a point value with campaign data, one coupon and a membership rank.
 */
package app.provider

import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.CouponType
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList

/** Sample content showing a fully populated [ProviderSimpleViewCard]. */
internal val ProviderSimpleViewCardPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(TravelTheme.spacing.medium2),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        // Arguments are passed by position, so their order has to follow ProviderSimpleViewCard's
        // parameter list; where neighbouring parameters share a type, a reorder there would shift
        // samples into the wrong slots without a compile error. The tags go through setOf before
        // toImmutableList, which keeps the written order and would drop a repeated tag. The coupon
        // time is a fixed LocalDateTime plus one day rather than the current clock, so the preview
        // looks the same on every run. The first and last arguments are empty lambdas, so taps do
        // nothing.
        ProviderSimpleViewCard(
            {},
            true,
            "Supercalifragilisticexpialidocious Hotel in Tokyo Roppongi",
            4.12,
            3829,
            setOf(
                ProviderTagType.LUXURY,
                ProviderTagType.ONSEN,
                ProviderTagType.SUSTAINABLE,
                ProviderTagType.FIRST_CLASS,
                ProviderTagType.MEMBER_RANK_PLATINUM,
            ).toImmutableList(),
            "\u6771\u4eac\u99c5\u304b\u3089\u5f92\u6b6913\u5206\u3001\u65b0\u6a4b\u99c5\u304b\u3089\u5f92\u6b6920\u5206\u6771\u4eac\u99c5\u304b\u3089\u5f92\u6b6913\u5206\u3001\u65b0\u6a4b\u99c5\u304b\u3089\u5f92\u6b6920\u5206",
            "\u4e8c\u5b50\u7389\u5ddd\u99c5\u3088\u308a\u5f92\u6b695\u5206",
            Guests(),
            Duration.ofDays(1L),
            1,
            FinalizedPrice.Priced.PriceWithDiscount(
                Money(BigDecimal(24500)),
                Money(BigDecimal(24000)),
                null,
                null,
                null,
            ),
            FinalizedPoint.PointWithAmountAndRate.PointWithCampaign(
                1825,
                1.0,
                3.0,
                112,
                Money(BigDecimal(21938)),
            ),
            null,
            listOf(
                Coupon(
                    "BLY1-FTJ4-E5OA-1",
                    LocalDateTime.of(2024, 10, 9, 8, 34, 0).plusDays(1L),
                    "\u5bbf\u30af\u30fc\u30dd\u30f3",
                    false,
                    Money(500.0, "JPY"),
                    CouponType.COMMON,
                    null,
                ),
            ).toImmutableList(),
            "Marriott Bonvoy",
            DiscountMemberRank.HigherRank.Platinum,
            Money(15000.0, "JPY"),
            true,
            false,
            {},
        )
    }
}
