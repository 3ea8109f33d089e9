/*
 * Collecting a location from a sheet here only calls its hide().
 */
package app.reservation.ui

import app.sheet.SheetState

internal suspend fun SheetState.collectLocation() {
    hide()
}
