package app.reservation.ui

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the Firebase Performance custom trace for the transport accommodation screen
 * and keeps it in [AppInfo] so it can be stopped later.
 */
class ScreenTraceStarter : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when firebasePerformance is null. Otherwise it replaces any trace already held
     * in AppInfo.trace and does not stop it first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val firebasePerformance = AppInfo.performance
        if (firebasePerformance != null) {
            val screenTrace =
                firebasePerformance.newTrace("TransportAccommodationScreenUI")
            AppInfo.trace = screenTrace
            screenTrace?.start()
        }
    }
}
