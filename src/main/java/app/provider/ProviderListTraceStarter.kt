package app.provider

import app.info.AppInfo

/**
 * Utility object for metrics in performance (Firebase),
 * For ProviderListScreenUI.
 *
 * - start()
 *   1. start new trace,
 *   2. save it to AppInfo
 */
internal object ProviderListTraceStarter {
    fun start() {
        val traceName = "ProviderListScreenUI"
        // Without a performance instance nothing starts, and currentTrace keeps its previous
        // value.
        AppInfo.performance?.apply {
            val newTrace = newTrace(traceName)
            AppInfo.trace = newTrace
            newTrace?.start()
        }
    }
}
