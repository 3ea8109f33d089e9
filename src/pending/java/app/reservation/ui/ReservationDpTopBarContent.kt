/*
 * Shows the detail top bar with no-op callbacks; the flag is false only for JAL bookings whose
 * ticket was reissued.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.reservation.data.Carrier
import app.reservation.data.DpBooking

@Composable
internal fun ReservationDpTopBarContent(
    booking: DpBooking
) {
    ReservationDpDetailTopBar(
        {},
        !(booking.ticketReissued == true && booking.agent == Carrier.JAL),
        {}
    )
}
