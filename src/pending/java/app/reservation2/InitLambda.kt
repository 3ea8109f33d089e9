/*
 * Switches reservationTypeState to INACTIVITY before emitting on refreshTrigger, so the type has
 * already changed when the refresh is signalled.
 */
package app.reservation2

import app.reservation.data.ReservationType

internal class InitLambda(private val viewModel: ReservationDetailViewModel4) : suspend (we.E_2) -> Unit {
    override suspend fun invoke(scope: we.E_2) {
        viewModel.reservationTypeState.k(null, ReservationType.INACTIVITY)
        viewModel.refreshTrigger.emit(Unit)
    }
}
