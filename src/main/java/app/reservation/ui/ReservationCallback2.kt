package app.reservation.ui

import app.reservation.ReservationDetailScreenDestination
import app.reservation.data.DomesticReservation
import app.reservation.data.ReservationType
import com.ramcosta.composedestinations.spec.Direction

/**
 * Declared nowhere in the tree; written from the list's domestic card (its card tap) and the detail
 * destination's buildRoute: opens the stay's reservation detail, for the upcoming tab as a current
 * reservation and for the others as a past one, with the messages page label built by the card.
 */
class ReservationCallback2(
    private val selectTab: FilterModel,
    private val navigateTo: (Direction) -> Unit,
    private val stay: DomesticReservation,
    private val rMesseUrl: String,
    private val canAccessRMesse: Boolean,
) : () -> Unit {
    override fun invoke() {
        val type = if (selectTab == FilterModel.UPCOMING) ReservationType.ACTIVITY else ReservationType.INACTIVITY
        navigateTo(ReservationDetailScreenDestination.buildRoute(stay.reservationId, type, canAccessRMesse, rMesseUrl.ifEmpty { null }))
    }
}
