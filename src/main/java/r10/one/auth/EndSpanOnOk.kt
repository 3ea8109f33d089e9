package r10.one.auth

import io.opentelemetry.api.trace.Span
import r10.one.auth.telemetry.endWithOk

/**
 * End the Span when there was no exception
 */
internal class EndSpanOnOk(private val span: Span) : (Unit) -> Unit {
    /**
     * A Unit result means the block finished without an exception.
     */
    override fun invoke(result: Unit) {
        span.endWithOk()
    }
}
