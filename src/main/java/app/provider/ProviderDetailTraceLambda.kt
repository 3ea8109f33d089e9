package app.provider

import kotlinx.coroutines.CoroutineScope
import app.info.AppInfo

internal class ProviderDetailTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a performance instance, no trace is created and AppInfo.trace is left
        // unchanged.
        val res = AppInfo.performance ?: return
        val trace = res.newTrace("ProviderDetailMapSectionUI")
        // Stored before starting, even when null, replacing any earlier trace.
        AppInfo.trace = trace
        trace?.start()
    }
}
