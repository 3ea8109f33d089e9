/*
 * Calls VacancyAndPricePointInformation once with fixed values and keeps no state, so every
 * composition renders the same item.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.math.BigDecimal
import java.time.Duration
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * Sample of [VacancyAndPricePointInformation] for one room charged per room, without discount or points.
 */
@Composable
public fun VacancyPricePreview() {
        // Arguments are positional. The stay length is Duration.ofDays(0), the price is 24500 with
        // three null extras, the point entry is NoPointAmount(1.0), and both callbacks do nothing.
        VacancyAndPricePointInformation(
            ScreenLambdaCache.previewVacancy,
            Guests(),
            Duration.ofDays(0),
            ChargeBy.ROOM,
            1,
            FinalizedPrice.Priced.NoDiscount(Money(BigDecimal(24500)), null, null, null),
            null,
            false,
            false,
            null,
            null,
            null,
            FinalizedPoint.NoPointAmount(1.0),
            { },
            { },
            Modifier.padding(TravelTheme.spacing.medium2),
        )
}
