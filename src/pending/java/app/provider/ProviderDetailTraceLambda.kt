package app.provider

import kotlinx.coroutines.CoroutineScope
import tracing.TraceHolder

internal class ProviderDetailTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a performance instance, no trace is created and TraceHolder.trace is left
        // unchanged.
        val res = TraceHolder.performance ?: return
        val trace = res.newTrace("ProviderDetailMapSectionUI")
        // Stored before starting, even when null, replacing any earlier trace.
        TraceHolder.trace = trace
        trace?.start()
    }
}
