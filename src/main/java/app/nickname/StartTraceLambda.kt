package app.nickname

import app.info.AppInfo as PerformanceTracer
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope

// Starts the screen's performance trace when performance monitoring is available.
class StartTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val performance = PerformanceTracer.performance
        // Without performance monitoring, no trace is created and PerformanceTracer.trace keeps
        // its previous value.
        if (performance != null) {
            // Fixed trace name, so every run of this screen is recorded under one name.
            val trace: Trace? = performance.newTrace("PostReviewUpdateNicknameScreenUI")
            PerformanceTracer.trace = trace
            trace?.start()
        }
    }
}
