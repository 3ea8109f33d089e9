package app.campaign2

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import app.info.AppInfo

// Starts the Firebase Performance trace for the campaign screen, if performance monitoring is available.
class CampaignTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If performance monitoring is unavailable, nothing is started and AppInfo.trace keeps its
        // previous value.
        val performance: FirebasePerformance? = AppInfo.performance
        if (performance != null) {
            val trace: Trace? = performance.newTrace("CampaignScreenUI")
            // The trace is stored before it starts. A null from newTrace clears any earlier trace
            // held there.
            AppInfo.trace = trace
            trace?.start()
        }
    }
}
