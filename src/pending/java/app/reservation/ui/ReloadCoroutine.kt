/*
 * Wraps the reload as a suspend block on a CoroutineScope so it can be handed to a launcher. Each
 * run calls reloadReservations on the view model once.
 */
package app.reservation.ui

import app.reservation2.MyPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block for reloading reservations.
 */
class ReloadCoroutine(
    private val controller: MyPageViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(thisReloadCoroutine: CoroutineScope) {
        with(thisReloadCoroutine) {
            controller.reloadReservations()
        }
    }
}
