/*
 * Composable body that renders BookingCards.QuickActionView for one domestic reservation, with its
 * filter model and click callbacks. It derives a tile from the reservation's notifications, keeps
 * one BookingListLambdas(4) instance across recompositions, and forwards everything to the
 * caller's composer.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import app.reservation.data.DomesticDpReservation

class BookingListCardContent3(
    val state: DomesticDpReservation,
    val actions: FilterModel,
    val onItemClick: Function1<*, *>,
    val onAction: Function2<*, *, *>,
) : (D.I_2, Composer, Int) -> Unit {
    override operator fun invoke(scope: D.I_2, composer: Composer, changed: Int) {
        val item = state
        val tile = com.google.android.gms.internal.measurement.g2_2.e0(item.notifications)

        composer.startReplaceableGroup(1637568937)
        // The slot holds Composer.Empty only on first composition, so the lambda is created once
        // and the same callback instance is reused afterwards.
        var onActionState = composer.rememberedValue()
        if (onActionState === Composer.Empty) {
            onActionState = BookingListLambdas(4)
            composer.updateRememberedValue(onActionState)
        }
        composer.endReplaceableGroup()

        BookingCards.QuickActionView(
            actions,
            item,
            tile,
            onItemClick,
            onActionState as Function1<*, *>,
            onAction,
            null,
            false,
            composer,
            24640,
            192,
        )
    }
}
