/*
 * Preview that draws the vacancy and price point information inside the app theme. It uses a room
 * plan, one night for the given guests, a discounted price, coupons, a gold member rank and a
 * campaign point amount.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import java.time.Duration
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests

@Preview
@Composable
private fun VacancyAndPricePointPreview() {
    TravelTheme {
        // The arguments are positional, so they must follow the parameter order of
        // VacancyAndPricePointInformation. The two empty lambdas are its click callbacks.
        VacancyAndPricePointInformation(
            previewRoomPlan,
            Guests(1, 2, 0, 0, 0, 0, 0, 0),
            Duration.ofDays(1),
            null,
            1,
            FinalizedPrice.Priced.PriceWithDiscount(
                Money(BigDecimal(24500)),
                Money(BigDecimal(22000)),
                Money(BigDecimal(11000)),
                null,
                null
            ),
            previewCoupons,
            true,
            true,
            "Example Rewards",
            DiscountMemberRank.HigherRank.Gold,
            "500円",
            FinalizedPoint.PointWithAmountAndRate.PointWithCampaign(
                562,
                1.0,
                1.5,
                112,
                Money(BigDecimal(21938))
            ),
            {},
            {},
            Modifier.padding(TravelTheme.spacing.medium2)
        )
    }
}
