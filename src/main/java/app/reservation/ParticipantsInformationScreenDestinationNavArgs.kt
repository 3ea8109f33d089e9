/*
 * Holds the single DpBooking passed to the ParticipantsInformationScreenDestination screen.
 */
package app.reservation

import app.reservation.data.DpBooking

data class ParticipantsInformationScreenDestinationNavArgs(
    val dpBookingInfo: DpBooking
)
