/*
 * Zero-argument action that builds the participants-information route from the stored booking and
 * passes it to the navigation callback; every kind value leads to the same route.
 */
package app.reservation.ui

import app.reservation.ParticipantsInformationScreenDestination
import app.reservation.data.DpBooking

class BookingNavigationAction(
    private val navigateTo: (String) -> Unit,
    private val dpBookingInfo: DpBooking,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigateTo(ParticipantsInformationScreenDestination.buildRoute(dpBookingInfo))
            else -> navigateTo(ParticipantsInformationScreenDestination.buildRoute(dpBookingInfo))
        }
    }
}
