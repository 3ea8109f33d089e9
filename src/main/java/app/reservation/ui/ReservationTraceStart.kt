package app.reservation.ui

import app.info.AppInfo

/**
 * Declared nowhere in the tree; written from the reservation list (it runs once when the screen
 * enters composition), as ProviderDetailTraceStarter starts its screen's trace: a performance trace
 * "ReservationScreenUI" is started and kept in AppInfo.trace when a performance instance exists.
 */
fun applyReservationTraceStartIfNeeded() {
    val firebasePerformance = AppInfo.performance ?: return
    val trace = firebasePerformance.newTrace("ReservationScreenUI")
    AppInfo.trace = trace
    trace.start()
}
