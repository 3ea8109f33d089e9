/*
 * Renders a hotel card with fixed sample data inside a plain Box. ProviderDetailPreview only wraps
 * ShowPreview2, which builds one ProviderToShow from a Provider and a PromotionDetail. That detail
 * holds a discounted price, campaign points and a single coupon. ShowPreview2 hands the result to
 * HotelMapScreens.showHotelCard with default Guests, a one-day duration, three true flags and two
 * empty callbacks.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.CouponType
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.BathroomType
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.ProviderToShow
import provider.data.SuggestedRoomPlan

@Composable
fun ProviderDetailPreview() {
    // The Box adds no size or padding, since its Modifier is empty.
    Box(modifier = Modifier) {
        ShowPreview2()
    }
}

/**
 * Arguments are passed by position, so their order must match the Provider, Price, PromotionDetail
 * and Coupon constructors exactly; only SuggestedRoomPlan uses named arguments.
 */
@Composable
private fun ShowPreview2() {
    // The provider is built with no media entries.
    val list = emptyList<ProviderMedia>()
    // Currencies are mixed: the provider's Price holds both JPY and USD amounts, while the
    // promotion's amounts are all JPY. The coupon's time comes from LocalDateTime.now(), so it
    // differs on each composition.
    HotelMapScreens.showHotelCard(
        ProviderToShow(
            Provider(
                1L,
                null,
                null,
                false,
                null,
                "",
                null,
                list,
                "Supercalifragilisticexpialidocious Hotel",
                Price(
                    Money(999_999.99, "JPY"),
                    10000, 1.0, Money(12_000_000.0, "USD"),
                    null,
                    Money(288.0, "USD"),
                    ChargeBy.ROOM),
                5.0,
                100,
                35.7,
                136.3,
                null,
                SuggestedRoomPlan(bathroomType = BathroomType.BATH, paymentType = PaymentType.CREDIT_CARD),
                null,
                null,
                false,
            ),
            true,
            PromotionDetail(
                FinalizedPrice.Priced.PriceWithDiscount(
                    Money(400_000.0, "JPY"),
                    Money(200_000.0, "JPY"),
                    Money(100_000.0, "JPY"),
                    null,
                    null
                ),
                FinalizedPoint.PointWithAmountAndRate.PointWithCampaign(
                    200,
                    1.0,
                    3.0,
                    0,
                    Money(20_800.0, "JPY")
                ),
                null,
                true,
                listOf(
                    Coupon(
                        "BLY1-QNGH-FTJ4-E5OA",
                        LocalDateTime.now(),
                        "宿クーポン",
                        false,
                        Money(BigDecimal(200_000)),
                        CouponType.HOMETOWN_TAX,
                        null
                    )
                )
            ),
            false,
        ),
        Guests(),
        Duration.ofDays(1),
        true,
        true,
        true,
        {},
        {},
    )
}
