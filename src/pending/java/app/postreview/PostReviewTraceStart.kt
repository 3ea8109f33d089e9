package app.postreview

import app.log.AppLog
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when performance monitoring is absent; otherwise stores the trace in AppLog.trace,
 * then starts it.
 */
suspend fun PostReviewTraceStart(scope: CoroutineScope) {
    val performance = AppLog.firebasePerformance
    if (performance != null) {
        val trace = performance.newTrace("PostReviewScreenUI")
        AppLog.trace = trace
        trace?.start()
    }
}
