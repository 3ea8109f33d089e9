package r10.one.auth.telemetry

import Va.d_2
import Ya.g_2
import context.propagation.e_2
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import sb.i_2
import sb.j
import ub.c_2

/*
 * Entrypoint to initialize telemetry.
 * By default telemetry is not sending any data thru "none()".
 * To initialize internal sdk tracing use "internalTracing()".
 */
@JvmInline
value class TelemetryTracer private constructor(private val telemetryTracerContainer: TelemetryTracerContainer) {
    /**
     * Each call makes a new Lazy, so the tracer lookup runs again every time createSpan reads
     * value.
     */
    private fun tracer() = lazy {
        telemetryTracerContainer.openTelemetry.a().h()
    }

    /**
     * None of the factories here set it, so it stays false; includeSensitiveData reaches only the
     * exporter.
     */
    val isAllowSensitiveData: Boolean get() = telemetryTracerContainer.allowSensitiveData

    /**
     * Throws ClassCastException unless d() returns a db.b_2, as SDKs built by
     * createDefaultOpenTelemetrySdk do.
     */
    fun textMapPropagator(): e_2 = (telemetryTracerContainer.openTelemetry.d() as db.b_2).a

    fun createSpan(
        spanNames: SpanNames,
        apiLevel: SdkLevel,
        clientId: String? = null,
        easyId: String? = null,
        noParent: Boolean = false,
        parentContext: bb.b_2? = null
    ): g_2 {
        val spanBuilder = tracer().value.a(
            spanNames.toString()
        ).k()
        parentContext?.let{
            spanBuilder.d(it)
        }
        if(noParent) spanBuilder.e()
        val span = spanBuilder.a()
        val attributesBuilder = d_2()
        // SDK level and device info are always set; client and easy IDs only when non-null.
        attributesBuilder.b(SpanAttributes.ID_SDK_LEVEL, apiLevel.toString())
        clientId?.let{
            attributesBuilder.b(SpanAttributes.CLIENT_ID, it)
        }
        easyId?.let{
            attributesBuilder.b(SpanAttributes.EASY_ID, it)
        }
        attributesBuilder.b(SpanAttributes.DEVICE_INFO, deviceInfo())
        span.c(attributesBuilder.a())
        return span
    }

    companion object{
        private const val INSTRUMENTATION_SCOPE_NAME = "id-sdk"
        private const val INSTRUMENTATION_SCOPE_VERSION = "4.2.0"
        const val OS = "ANDROID"

        /**
         * The lazy is read at once, so each call builds a separate SDK and adds its own shutdown
         * hook.
         */
        private fun createDefaultOpenTelemetrySdk(spanExporter: c_2): Ua.b_2 =
            lazy {
                val sdkTracerProviderBuilder = j()
                val unit = TimeUnit.MILLISECONDS
                // ub.b_2 takes nanoseconds: 5000 ms becomes 5,000,000,000 ns and 30000 ms becomes
                // 30,000,000,000 ns.
                val scheduleNanos = unit.toNanos(5000L)
                val timeoutNanos = unit.toNanos(30000L)
                Objects.requireNonNull(spanExporter, "spanExporter")
                val batchSpanProcessor = ub.b_2(spanExporter, scheduleNanos, timeoutNanos)
                // Must be added before i_2 is built, since the builder's list a is passed to it.
                sdkTracerProviderBuilder.a.add(batchSpanProcessor)
                val sdkTracerProvider = i_2(
                    sdkTracerProviderBuilder.b,
                    sdkTracerProviderBuilder.c,
                    sdkTracerProviderBuilder.d,
                    sdkTracerProviderBuilder.e,
                    sdkTracerProviderBuilder.f,
                    sdkTracerProviderBuilder.a
                )
                val textPropagator = Za.a_2.g
                Objects.requireNonNull(textPropagator, "textPropagator")
                val propagators = db.b_2(textPropagator)
                val meterProvider = lb.f_2(ArrayList(), IdentityHashMap(), ArrayList(), rb.a_2.b, nb.a_2.a)
                val loggerProvider = kb.f_2(rb.a_2.b, jb.f_2(1), ArrayList())
                val openTelemetrySdk = hb.a_2(
                    sdkTracerProvider,
                    meterProvider,
                    loggerProvider,
                    propagators
                )
                // close the tracer provider when the process exits
                java.lang.Runtime.getRuntime().addShutdownHook(Thread {
                    // Throws ClassCastException inside the hook if the provider is not an i_2.
                    val sdkTracerProviderLocal = openTelemetrySdk.e.d
                    (sdkTracerProviderLocal as i_2).close()
                })
                openTelemetrySdk
            }.value

        /**
         * Sends every span to logInfo with sensitive data included.
         */
        @InternalApi
        fun internalTracing(): TelemetryTracer =
            simpleJsonTracer(includeSensitiveData = true, handler = { logInfo(it) })

        @InternalApi
        fun none(): TelemetryTracer =
            TelemetryTracer(
                TelemetryTracerContainer(
                    openTelemetry = Ua.a_2.d
                )
            )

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
