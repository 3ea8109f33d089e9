package r10.one.auth.telemetry

import sb.b_2

@InternalApi
object OTelTracer {
    /**
     * Holds one listener; register replaces any earlier one.
     */
    var traceListener: ((Collection<b_2>) -> Unit)? = null

    fun register(listener: (Collection<b_2>) -> Unit) {
        traceListener = listener
    }
}
