package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.reservation.data.ReservationStatus
import jp.co.valvilio.travel.andro.R

/**
 * Declared nowhere in the tree; written from its callers: the tab of the reservation list
 * (MyPageViewModel.reservationTab), each sending its reservation status in the list request.
 */
enum class FilterModel(val status: ReservationStatus) {
    UPCOMING(ReservationStatus.UPCOMING),
    PAST(ReservationStatus.INACTIVITY),
    CANCELLED(ReservationStatus.CANCELLED),
}

/** The list's tab label of this filter (the reservation list's tab row). */
val FilterModel.tabName: String
    @Composable get() = stringResource(
        when (this) {
            FilterModel.UPCOMING -> R.string.reservation_tab_upcoming
            FilterModel.PAST -> R.string.reservation_tab_past
            FilterModel.CANCELLED -> R.string.reservation_tab_cancelled
        }
    )
