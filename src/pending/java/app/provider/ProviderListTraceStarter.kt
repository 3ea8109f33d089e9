package app.provider

import performance.UiPerformanceTracker

/**
 * Utility object for metrics in performance (Firebase),
 * For ProviderListScreenUI.
 *
 * - start()
 *   1. start new trace,
 *   2. save it to UiPerformanceTracker
 */
internal object ProviderListTraceStarter {
    fun start() {
        val traceName = "ProviderListScreenUI"
        // Without a performance instance nothing starts, and currentTrace keeps its previous
        // value.
        UiPerformanceTracker.firebasePerformance?.apply {
            val newTrace = newTrace(traceName)
            UiPerformanceTracker.currentTrace = newTrace
            newTrace?.start()
        }
    }
}
