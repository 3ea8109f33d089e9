/*
 * Hides the given sheet; it must be called from a coroutine.
 */
package app.reservation.ui

import app.sheet.SheetState

suspend fun ReservationSuspendAction(source: SheetState) {
    source.hide()
}
