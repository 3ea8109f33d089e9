/*
 * Composes a RoomDetailPlanCard for the given plan with fixed sample inputs: a two-day stay, a
 * loading point breakdown, no price, no point amount or rate, and every boolean flag set to true.
 * The callback objects are created inside remember, so recomposition reuses the same instances
 * instead of building new ones.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.flows.MultiArityFunction
import app.promotion.ui.PointBreakdownLoadingState
import app.roomdetail.RoomDetailPlanCard
import java.time.Duration
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan

class RoomDetailPlanCardPreview(
    private val plan: Plan
) {
    @Composable
    operator fun invoke() {
        // Guests takes eight positional integers, so their meaning follows its constructor order.
        val guests = Guests(2, 2, 2, 1, 0, 0, 0, 0)
        val duration = Duration.ofDays(2L)
        val pointBreakdownState = PointBreakdownLoadingState
        val finalizedPrice = FinalizedPrice.NoPrice
        val finalizedPoint = FinalizedPoint.NoPointAmountAndRate
        // Each callback is built only once per composition, which keeps stable references for
        // RoomDetailPlanCard.
        val function1 = remember {
            CallbackDispatcher(1)
        }
        val function2 = remember {
            ConstantResultLambda(27)
        }
        val function3 = remember {
            ConstantResultLambda(28)
        }
        val function4 = remember {
            MultiArityFunction(11)
        }
        val function5 = remember {
            CallbackDispatcher(
                2
            )
        }
        val function6 = remember {
            CallbackDispatcher(
                3
            )
        }
        val function7 = remember {
            CallbackDispatcher(
                4
            )
        }
        // The null and true literals fill RoomDetailPlanCard's positional slots in order, so
        // adding a parameter there shifts every argument after it.
        RoomDetailPlanCard(
            plan,
            guests,
            duration,
            finalizedPrice,
            finalizedPoint,
            null,
            null,
            pointBreakdownState,
            null,
            true,
            true,
            true,
            true,
            function1,
            function2,
            function3,
            function4,
            function5,
            function6,
            function7
        )
    }
}
