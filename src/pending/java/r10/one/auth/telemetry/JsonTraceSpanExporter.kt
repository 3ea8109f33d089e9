package r10.one.auth.telemetry

import ib.b_2
import ub.c_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

class JsonTraceSpanExporter(
    val handler: (String) -> Unit,
    val includeSensetiveData: Boolean = false
) : c_2 {

    private val logger = Logger.getLogger(JsonTraceSpanExporter::class.java.name)

    private val isShutdown = AtomicBoolean()

    /**
     * After shutdown, spans are refused before reaching the listener or handler.
     */
    override fun export(spans: Collection<sb.b_2>): b_2 {
        if (isShutdown.get()) return b_2.e

        // The listener gets the whole batch before each span goes to handler as its toString().
        OTelTracer.traceListener?.invoke(spans)
        spans.forEach { label ->
            handler.invoke(label.toString())
        }

        return b_2.d
    }

    fun flush(): b_2 {
        return b_2().apply {
            logger.handlers.forEach { handler ->
                runCatching { handler.flush() }.onFailure { a() }
            }
            e()
        }
    }

    override fun shutdown(): b_2 {
        // compareAndSet lets only the first call flush; later calls just log and return.
        if (!isShutdown.compareAndSet(false, true)) {
            logger.log(Level.INFO, "Calling shutdown() multiple times.")
            return b_2.d
        }
        return flush()
    }
}
