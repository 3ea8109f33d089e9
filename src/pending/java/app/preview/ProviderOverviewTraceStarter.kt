package app.preview

import kotlinx.coroutines.CoroutineScope
import tracing.PerformanceTracer

class ProviderOverviewTraceStarter : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firebasePerformance = PerformanceTracer.firebasePerformance
        // Without a Firebase Performance instance no trace starts, and PerformanceTracer.trace
        // keeps its previous value.
        if (firebasePerformance != null) {
            val trace = firebasePerformance.newTrace("ProviderDetailOverviewScreenUI")
            PerformanceTracer.trace = trace
            trace.start()
        }
    }
}
