/*
 * Renders a PlanCard for one plan using fixed placeholder inputs: default Guests, a one-day stay,
 * no price, no point amount or rate, no-op callbacks and a top padding of the theme's medium2
 * spacing.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.NoOpModifier
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan

class PlanCardComposable(private val plan: Plan) {

    /**
     * invoke is composable, so it can run only inside a composition. The arguments are passed by
     * position, so their order must match PlanCard's parameters.
     */
    @Composable
    fun invoke() {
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
