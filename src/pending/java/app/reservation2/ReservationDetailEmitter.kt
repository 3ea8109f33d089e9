/*
 * Invoking it emits RefreshEvent once into the given collector.
 */
package app.reservation2

import reservation.RefreshEvent
import ze.m_2

class ReservationDetailEmitter {
    suspend operator fun invoke(collector: m_2<Any?>) {
        collector.emit(RefreshEvent)
    }
}
