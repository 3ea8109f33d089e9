package app.postreview

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when performance monitoring is absent; otherwise stores the trace in AppInfo.trace,
 * then starts it.
 */
suspend fun PostReviewTraceStart(scope: CoroutineScope) {
    val performance = AppInfo.performance
    if (performance != null) {
        val trace = performance.newTrace("PostReviewScreenUI")
        AppInfo.trace = trace
        trace?.start()
    }
}
