/*
 * Builds a suspend lambda that creates the trace "BookmarkScreenUI", stores it in AppInfo.trace
 * and starts it; it does nothing when AppInfo.performance is null.
 */
package app.bookmark

import app.info.AppInfo
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope

/**
 * Helper function to start the Firebase bookmark trace
 */
internal fun bookmarkScreenTraceStart(): suspend CoroutineScope.() -> Unit = {
    val traceName = "BookmarkScreenUI"
    val performance = AppInfo.performance
    if (performance != null) {
        val trace: Trace? = performance.newTrace(traceName)
        AppInfo.trace = trace
        trace?.start()
    }
}
