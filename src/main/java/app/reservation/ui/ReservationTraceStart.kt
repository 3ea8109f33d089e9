package app.reservation.ui

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

// Starts the Firebase Performance trace of the reservation details screen and stores it in AppInfo
internal suspend fun CoroutineScope.startPageTrace() {
    // Without a Performance instance nothing is traced and AppInfo.trace keeps its previous value.
    val firebasePerformance = AppInfo.performance
    if (firebasePerformance != null) {
        val newTrace = firebasePerformance.newTrace("ReservationDetailsScreenUI")
        AppInfo.trace = newTrace
        newTrace?.start()
    }
}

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
