/*
 * Shows a PlanDetailRoomCard as a composable function object, for the first room of the plan that
 * PlanConverters.statusCode19 builds from roomKey, with a one-day stay and a fixed undiscounted
 * price.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.promotion.ui.NoOpModifier
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.PlanConverters
import java.math.BigDecimal
import java.time.Duration

class PlanDetailRoomPreview(private val roomKey: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // roomKey must not be null and the converted plan must have at least one room, or the !!
        // or [0] throws during composition. The NoDiscount price holds a Money of 200_000 and a
        // JPY Money of 100_000.0, and both trailing values are null.
        PlanDetailRoomCard(
            PlanConverters
                .statusCode19(roomKey!!)
                .rooms!![0],
            Guests(1, 1, 0, 0, 0, 0, 0, 0),
            Duration.ofDays(1),
            FinalizedPrice.Priced.NoDiscount(
                Money(BigDecimal(200_000)),
                Money(100_000.0, "JPY"),
                null,
                null,
            ),
            FinalizedPoint.NoPointAmountAndRate,
            null,
            null,
            NoOpModifier,
            false,
            true,
            true,
            {},
            {},
            { _, _, _, _ -> },
            {},
            {},
            {},
        )
    }
}
