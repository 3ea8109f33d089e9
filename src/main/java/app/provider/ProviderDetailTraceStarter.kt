/*
 * Starts a performance trace named ProviderDetailScreenUI and keeps it in AppInfo.trace, replacing
 * any earlier value.
 */
package app.provider

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import app.info.AppInfo

class ProviderDetailTraceStarter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val traceName = "ProviderDetailScreenUI"
        val firebasePerformance: FirebasePerformance? = AppInfo.performance
        // With no FirebasePerformance instance, no trace is created and AppInfo.trace is left
        // unchanged.
        if (firebasePerformance != null) {
            val trace: Trace? = firebasePerformance.newTrace(traceName)
            AppInfo.trace = trace
            trace?.start()
        }
    }
}
