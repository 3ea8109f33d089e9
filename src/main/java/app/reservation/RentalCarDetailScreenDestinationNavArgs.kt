/*
 * Holds both required values of the rental car detail route.
 */
package app.reservation

import app.reservation.data.ReservationType

data class RentalCarDetailScreenDestinationNavArgs(
    val reservationId: String,
    val reservationType: ReservationType
)
