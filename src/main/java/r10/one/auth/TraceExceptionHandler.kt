/*
 * A function object that records any Throwable it receives on the span it was built with.
 */
package r10.one.auth

import io.opentelemetry.api.trace.Span
import r10.one.auth.telemetry.traceException

/**
 * Add exception info to the Span
 */
internal class TraceExceptionHandler(
    private val span: Span
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.traceException(span)
    }
}
