/*
 * Puts one PlanCard call for a given plan inside a composable function object, so the card can be
 * passed wherever a @Composable () -> Unit is expected.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.NoOpModifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan
import java.time.Duration

class PlanCardContent2(private val plan: Plan) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match PlanCard's parameters: default
        // Guests, a one-day stay, no price and no point amount, every callback empty, and medium2
        // top padding at the end.
        PlanCard(
            plan,
            Guests(),
            Duration.ofDays(1),
            FinalizedPrice.NoPrice,
            FinalizedPoint.NoPointAmountAndRate,
            null,
            NoOpModifier,
            null,
            false,
            true,
            true,
            true,
            true,
            false,
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            {},
            Modifier.padding(top = TravelTheme.spacing.medium2),
        )
    }
}
