/*
 * Picks one reservation test composable by case index and passes the same Booking to each; any
 * index other than 0, 1 or 2 shows TestReservationPassenger.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.reservation.data.Booking

@Composable
private fun ReservationInfoPreviewDispatcher(reservationInfo: Booking, changedFlags: Int, caseIndex: Int) {
    when (caseIndex) {
        0 -> TestReservationSummary(reservationInfo)
        1 -> TestPaymentDetail(reservationInfo)
        2 -> TestSectionDetail(reservationInfo)
        else -> TestReservationPassenger(reservationInfo)
    }
}
