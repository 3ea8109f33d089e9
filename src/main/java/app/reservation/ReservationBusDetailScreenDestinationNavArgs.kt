/*
 * Holds the three required values of the bus detail route.
 */
package app.reservation

import app.reservation.data.ReservationType

data class ReservationBusDetailScreenDestinationNavArgs(
    val reservationId: String,
    val reservationType: ReservationType,
    val busETicket: Boolean
)
