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
