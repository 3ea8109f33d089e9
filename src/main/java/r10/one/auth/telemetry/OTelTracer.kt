/*
 * Holds a single listener called by JsonTraceSpanExporter per batch; register replaces any
 * previous one.
 */
package r10.one.auth.telemetry

import io.opentelemetry.sdk.trace.data.SpanData

@InternalApi
object OTelTracer {
    var traceListener: ((Collection<SpanData>) -> Unit)? = null

    fun register(listener: (Collection<SpanData>) -> Unit) {
        traceListener = listener
    }
}
