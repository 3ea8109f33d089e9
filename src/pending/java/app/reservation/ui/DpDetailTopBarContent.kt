/*
 * Builds a top-bar composable for a DP reservation that hides its action only when the reservation
 * includes a flight whose airline is JAL.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import reservationdata.Airline
import reservationdata.DpReservation

internal fun dpDetailTopBarContent(reservation: DpReservation): @Composable () -> Unit = {
    val isActionVisible = !(reservation.isFlightIncluded == true && reservation.airline == Airline.JAL)

    ReservationDpDetailTopBar(
        {},
        isActionVisible,
        {},
    )
}
