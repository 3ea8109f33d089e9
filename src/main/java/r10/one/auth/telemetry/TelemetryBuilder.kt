package r10.one.auth.telemetry

/**
 * DSL of DefaultClientBuilder.tracing: with a [handler] every span is written to it as JSON,
 * without one tracing is off.
 */
class TelemetryBuilder {
    var includeSensitiveData: Boolean = false
    var handler: ((String) -> Unit)? = null

    @OptIn(InternalApi::class)
    fun build(): TelemetryTracer =
        handler?.let { TelemetryTracer.simpleJsonTracer(includeSensitiveData, it) } ?: TelemetryTracer.none()
}
