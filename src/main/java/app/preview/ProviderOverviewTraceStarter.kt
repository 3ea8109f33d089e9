package app.preview

import kotlinx.coroutines.CoroutineScope
import app.info.AppInfo

class ProviderOverviewTraceStarter : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firebasePerformance = AppInfo.performance
        // Without a Firebase Performance instance no trace starts, and AppInfo.trace
        // keeps its previous value.
        if (firebasePerformance != null) {
            val trace = firebasePerformance.newTrace("ProviderDetailOverviewScreenUI")
            AppInfo.trace = trace
            trace.start()
        }
    }
}
