/*
 * Passes the given state, with argument 0, to F.S_2.j inside the caller's coroutine.
 */
package app.reservation.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AccommodationCoroutine(state: F.S_2) {
    val section = ReservationSection.ACCOMMODATION
    F.S_2.j(state, 0)
}
