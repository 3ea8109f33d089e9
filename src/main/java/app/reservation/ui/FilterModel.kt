package app.reservation.ui

import app.reservation.data.ReservationStatus

/**
 * Declared nowhere in the tree; written from its callers: the tab of the reservation list
 * (MyPageViewModel.reservationTab), each sending its reservation status in the list request.
 */
enum class FilterModel(val status: ReservationStatus) {
    UPCOMING(ReservationStatus.UPCOMING),
    PAST(ReservationStatus.INACTIVITY),
    CANCELLED(ReservationStatus.CANCELLED),
}
