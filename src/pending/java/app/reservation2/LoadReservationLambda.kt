/*
 * A suspend function object that collects the owner's eventFlow and runs loadReservation with the
 * stored arguments on each event. Each result is stored through owner.detailState.storeUserRole.
 */
package app.reservation2

import app.reservation.data.Carrier
import app.reservation.data.DpMemberAction
import app.reservation.data.QrCodeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest

class LoadReservationLambda(
    private val reservationNumber: Long?,
    private val code: String,
    private val bookingTarget: Carrier,
    private val filter: DpMemberAction,
    private val query: QrCodeInfo,
    private val owner: DpMemberDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flatMapLatest abandons an unfinished load when a newer event arrives.
        owner.eventFlow.flatMapLatest {
            owner.loadReservation(reservationNumber, code, bookingTarget, filter, query)
        }.collect { owner.detailState.storeUserRole(it) }
    }
}
