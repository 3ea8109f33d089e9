/*
 * Fills a reservation card by handing the booking, its quick actions and the caller's callbacks to
 * QuickActionView.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.lambdas.CardScope
import app.reservation.data.BusReservation
import com.google.android.gms.internal.measurement.toImmutableList

@Composable
internal fun CardScope.BookingListCardContent(
    booking: BusReservation,
    actions: FilterModel,
    onItemClick: (BusReservation) -> Unit,
    onEvent: (Any?, Any?) -> Unit
) {
    val quickActions = booking.quickActions.toImmutableList()
    // The fifth argument is a no-op lambda, so that callback does nothing from this card.
    QuickActionView(
        actions,
        booking,
        quickActions,
        onItemClick,
        {},
        onEvent
    )
}
