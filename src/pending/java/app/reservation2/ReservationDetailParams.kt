/*
 * Pairs a reservation id with its reservation type as one value.
 */
package app.reservation2

import reservation.ReservationType

data class ReservationDetailParams(
    val reservationId: String,
    val reservationType: ReservationType,
)
