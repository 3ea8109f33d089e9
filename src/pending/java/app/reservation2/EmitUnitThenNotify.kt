/*
 * Emits Unit on refreshTrigger first, then hands Unit to detailRequests.
 */
package app.reservation2

import we.E_2

class EmitUnitThenNotify(private val owner: ReservationDetailViewModel4) {
    suspend operator fun invoke(scope: E_2) {
        owner.refreshTrigger.emit(Unit)
        owner.detailRequests.b(Unit)
    }
}
