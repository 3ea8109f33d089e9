/*
 * Composable preview that loads a sample room with plans, takes its first plan and renders
 * RoomDetailPlanCard. It passes a one-day duration, a Guests value built from eight counts, no
 * price or points, and placeholder callbacks.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.flows.MultiArityFunction
import common.CardConfig
import java.time.Duration
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.SampleRooms

class RoomDetailPlanPreview(
    private val roomId: String?
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        // roomId must be non-null, because the !! throws otherwise.
        val room: ProviderRoom = SampleRooms.roomWithPlans(roomId!!)
        // The sample room needs a non-null, non-empty plans list, or this throws a
        // NullPointerException or an IndexOutOfBoundsException.
        val plan = room.plans!![0]
        val guests = Guests(
            1, 1, 0, 0,
            0, 0, 0, 0
        )
        val duration = Duration.ofDays(1L)
        val object14 = LambdaDispatcher(27)
        val object15 = ConstantResultLambda(25)
        val object16 = ConstantResultLambda(26)
        val object17 = LambdaDispatcher(28)
        val object18 = LambdaDispatcher(29)
        // Arguments are positional, so their order, including the nulls, the four true flags and
        // the callbacks, must match RoomDetailPlanCard's parameters.
        RoomDetailPlanCard(plan, guests, duration, FinalizedPrice.NoPrice, FinalizedPoint.NoPointAmountAndRate, null,
            null, CardConfig, null, true, true, true,
            true, object14, object15, object16, MultiArityFunction(10), object17, object18, CallbackDispatcher(0))
    }
}
