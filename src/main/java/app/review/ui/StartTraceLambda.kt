/*
 * Starts a Firebase Performance trace named MyReviewsScreenUI and stores it in AppInfo.trace; it
 * does nothing while AppInfo.performance is null.
 */
package app.review.ui

import app.info.AppInfo
import com.google.firebase.perf.metrics.Trace

internal class StartTraceLambda {
    operator fun invoke() {
        val traceName = "MyReviewsScreenUI"
        val performance = AppInfo.performance
        if (performance != null) {
            val trace: Trace? = performance.newTrace(traceName)
            AppInfo.trace = trace
            trace?.start()
        }
    }
}
