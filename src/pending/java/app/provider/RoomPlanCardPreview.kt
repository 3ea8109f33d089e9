/*
 * Composable preview that renders the given plan through PlanCard. It uses default guests, a
 * one-day duration, no price or points, fixed flags and placeholder callbacks, with a top-padded
 * modifier passed last.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flows.MultiArityFunction
import cardevents.ThreeArgCallback
import common.CardConfig
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan

class RoomPlanCardPreview(
    private val plan: Plan
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        // Top padding comes from the theme's medium2 spacing, so the preview follows whatever
        // value the theme defines.
        val modifier = Modifier.padding(
            top = TravelTheme.spacing.medium2
        )
        // Guests is built with its default arguments, unlike the explicit eight counts used in the
        // room detail preview.
        val guests = Guests()
        val duration = Duration.ofDays(1L)
        val price = FinalizedPrice.NoPrice
        val rate = FinalizedPoint.NoPointAmountAndRate
        val object20 = LambdaDispatcher(23)
        val object21 = LambdaDispatcher(24)
        val object22 = LambdaDispatcher(25)
        val object23 = LambdaDispatcher(26)
        // Arguments are positional, so the flag order (false, four true values, then false) and
        // the callback order must match PlanCard's parameters.
        PlanCard(plan, guests, duration, price, rate, null,
            CardConfig, null, false, true, true, true,
            true, false, object20, NoOpCallbackLambda(17), NoOpCallbackLambda(18),
            MultiArityFunction(9), ThreeArgCallback(12), object21, object22, object23, modifier)
    }
}
