/*
 * Composable wrapper that draws a RoomCard for room with placeholder inputs: default Guests, a
 * one-day stay, no price and no point amount, plus remembered callback objects.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flows.MultiArityFunction
import app.roomcard.RoomCardOption
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests

class RoomCardContent2(
    val room: Room,
) {

    @Composable
    operator fun invoke() {
        // Only top padding, taken from the theme's medium2 spacing, is applied to the card.
        val modifier = Modifier.padding(
            top = TravelTheme.spacing.medium2,
        )
        // Each callback object is created inside remember, so the same instance is reused across
        // recompositions instead of a new one reaching RoomCard every time.
        RoomCard(
            room,
            Guests(),
            Duration.ofDays(1),
            FinalizedPrice.NoPrice,
            FinalizedPoint.NoPointAmountAndRate,
            null,
            RoomCardOption,
            null,
            false,
            true,
            true,
            remember { NoOpCallbackLambda(11) },
            remember { NoOpCallbackLambda(12) },
            remember { MultiArityFunction(6) },
            remember { LambdaDispatcher(9) },
            remember { LambdaDispatcher(10) },
            remember { LambdaDispatcher(11) },
            remember { LambdaDispatcher(12) },
            modifier,
        )
    }
}
