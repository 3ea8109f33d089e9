/*
 * Builds TelemetryTracer instances that wrap an OpenTelemetry handle in a TelemetryTracerContainer
 * and start spans tagged with the SDK level, optional client and subject ids, device info and an
 * attestation flag. The companion's factories choose the backend. none() wraps the no-op
 * OpenTelemetry, while simpleJsonTracer() and internalTracing() build an SDK whose batch processor
 * feeds a JsonTraceSpanExporter with the given handler. createSpan returns spans that are already
 * started, so callers must end them, for example with endWithOk. textMapPropagator() carries the
 * trace context across calls.
 */
package r10.one.auth.telemetry

import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.Context
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.context.propagation.TextMapPropagator
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.export.SpanExporter
import java.util.Objects
import java.util.concurrent.TimeUnit

/*
 * Entrypoint to initialize telemetry.
 * By default telemetry is not sending any data thru "none()".
 * To initialize internal sdk tracing use "internalTracing()".
 */
@JvmInline
value class TelemetryTracer private constructor(private val telemetryTracerContainer: TelemetryTracerContainer) {
    /**
     * A new Lazy is made on each call and read once by createSpan, so the tracer is looked up from
     * the container's OpenTelemetry for every span rather than cached.
     */
    private fun tracer() = lazy {
        telemetryTracerContainer.openTelemetry.getTracer(INSTRUMENTATION_SCOPE_NAME, INSTRUMENTATION_SCOPE_VERSION)
    }

    /**
     * Reads the container's allowSensitiveData flag, which defaults to false.
     */
    val isAllowSensitiveData: Boolean get() = telemetryTracerContainer.allowSensitiveData

    /**
     * Throws ClassCastException unless propagators returns the ContextPropagators that
     * ContextPropagators.create makes, as SDKs built by createDefaultOpenTelemetrySdk do.
     */
    fun textMapPropagator(): TextMapPropagator = telemetryTracerContainer.openTelemetry.propagators.textMapPropagator

    fun createSpan(
        spanName: SpanNames,
        sdkLevel: SdkLevel,
        clientId: String? = null,
        sub: String? = null,
        noParent: Boolean = false,
        parentContext: Context? = null,
        deviceAttestation: Boolean = false
    ): Span {
        val spanBuilder = tracer().value.spanBuilder(
            spanName.toString()
        )
        // A given parentContext becomes the parent; without one the builder falls back to the
        // current Context.
        parentContext?.let{
            spanBuilder.setParent(it)
        }
        // This runs after setParent, so noParent = true discards any parentContext and makes a
        // root span.
        if(noParent) spanBuilder.setNoParent()
        val span = spanBuilder.startSpan()
        // ID_SDK_LEVEL and DEVICE_INFO are always set; CLIENT_ID and EASY_ID are set only when
        // their arguments are non-null.
        val attributesBuilder = Attributes.builder()
        attributesBuilder.put(SpanAttributes.ID_SDK_LEVEL, sdkLevel.toString())
        clientId?.let{
            attributesBuilder.put(SpanAttributes.CLIENT_ID, it)
        }
        sub?.let{
            attributesBuilder.put(SpanAttributes.EASY_ID, it)
        }
        attributesBuilder.put(SpanAttributes.DEVICE_INFO, deviceInfo())
        // the call is made with the device's attestation (client assertion)
        if (deviceAttestation) attributesBuilder.put(SpanAttributes.DEVICE_ATTESTATION, true)
        // The attributes are applied after startSpan in one call, and the span is returned still
        // open.
        span.setAllAttributes(attributesBuilder.build())
        return span
    }

    companion object{
        /**
         * Scope name and version are passed to getTracer for every span.
         */
        private const val INSTRUMENTATION_SCOPE_NAME = "id-sdk"
        private const val INSTRUMENTATION_SCOPE_VERSION = "4.2.0"
        const val OS = "ANDROID"

        /**
         * The lazy is evaluated at once through .value, so every call builds a separate SDK, batch
         * processor and shutdown hook.
         */
        private fun createDefaultOpenTelemetrySdk(spanExporter: SpanExporter): OpenTelemetrySdk =
            lazy {
                val sdkTracerProviderBuilder = SdkTracerProvider.builder()
                val unit = TimeUnit.MILLISECONDS
                // BatchSpanProcessorBuilder takes nanoseconds: 5000 ms becomes 5,000,000,000 ns and
                // 30000 ms becomes 30,000,000,000 ns.
                val scheduleNanos = unit.toNanos(5000L)
                val timeoutNanos = unit.toNanos(30000L)
                Objects.requireNonNull(spanExporter, "spanExporter")
                val batchSpanProcessor = BatchSpanProcessor.builder(spanExporter)
                    .setScheduleDelay(scheduleNanos, TimeUnit.NANOSECONDS)
                    .setExporterTimeout(timeoutNanos, TimeUnit.NANOSECONDS).build()
                // Must be added before the SdkTracerProvider is built, since the builder's span
                // processor list is passed to it.
                sdkTracerProviderBuilder.addSpanProcessor(batchSpanProcessor)
                val sdkTracerProvider = sdkTracerProviderBuilder.build()
                // W3C trace context is the only propagator, so textMapPropagator() injects and
                // extracts traceparent and tracestate headers.
                val textPropagator = W3CTraceContextPropagator.getInstance()
                Objects.requireNonNull(textPropagator, "textPropagator")
                val propagators = ContextPropagators.create(textPropagator)
                val openTelemetrySdk = OpenTelemetrySdk.builder()
                    .setTracerProvider(sdkTracerProvider)
                    .setPropagators(propagators)
                    .build()
                // close the tracer provider when the process exits
                java.lang.Runtime.getRuntime().addShutdownHook(Thread {
                    // Throws ClassCastException inside the hook if the provider is not an SdkTracerProvider.
                    openTelemetrySdk.sdkTracerProvider.close()
                })
                openTelemetrySdk
            }.value

        /**
         * Like simpleJsonTracer with sensitive data included in the exporter, passing each JSON
         * string to logInfo.
         */
        @InternalApi
        fun internalTracing(): TelemetryTracer =
            simpleJsonTracer(includeSensitiveData = true, handler = { logInfo(it) })

        /**
         * Spans are created but nothing is recorded or exported.
         */
        @InternalApi
        fun none(): TelemetryTracer =
            TelemetryTracer(
                TelemetryTracerContainer(
                    openTelemetry = OpenTelemetry.noop()
                )
            )

        /**
         * includeSensitiveData goes only to the exporter; the container keeps its default
         * allowSensitiveData.
         */
        @InternalApi
        fun simpleJsonTracer(
            includeSensitiveData: Boolean = false,
            handler: (String) -> Unit
        ): TelemetryTracer =
            TelemetryTracer(
                TelemetryTracerContainer(
                    openTelemetry = createDefaultOpenTelemetrySdk(
                        JsonTraceSpanExporter(
                            handler,
                            includeSensitiveData
                        )
                    )
                )
            )
    }
}
