/*
 * Span exporter that first hands each batch to the OTelTracer listener, if one is registered, and
 * then passes each span's text form to the handler callback. After shutdown, exports fail.
 */
package r10.one.auth.telemetry

import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SpanExporter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

class JsonTraceSpanExporter(
    val handler: (String) -> Unit,
    val includeSensetiveData: Boolean = false
) : SpanExporter {

    private val logger = Logger.getLogger(JsonTraceSpanExporter::class.java.name)

    private val isShutdown = AtomicBoolean()

    override fun export(spans: Collection<SpanData>): CompletableResultCode {
        // Once shut down, a batch is refused with a failure result, and neither the listener nor
        // the handler sees it.
        if (isShutdown.get()) return CompletableResultCode.ofFailure()

        OTelTracer.traceListener?.invoke(spans)
        spans.forEach { span ->
            handler.invoke(span.toString())
        }

        return CompletableResultCode.ofSuccess()
    }

    override fun flush(): CompletableResultCode {
        return CompletableResultCode().apply {
            // A failing logger handler flush marks the result failed, and the later succeed() does
            // not change a result that is already complete.
            logger.handlers.forEach { handler ->
                runCatching { handler.flush() }.onFailure { fail() }
            }
            succeed()
        }
    }

    override fun shutdown(): CompletableResultCode {
        // Only the first call flushes; repeated calls log and report success.
        if (!isShutdown.compareAndSet(false, true)) {
            logger.log(Level.INFO, "Calling shutdown() multiple times.")
            return CompletableResultCode.ofSuccess()
        }
        return flush()
    }
}
