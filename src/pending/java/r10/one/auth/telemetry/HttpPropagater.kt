package r10.one.auth.telemetry

import Ya.g_2
import app.http2.d_2
import app.network.common.f_2
import android.content.Intent
import bb.b_2
import context.propagation.e_2
import pa.a
import r10.one.auth.Error
import r10.one.auth.network.throwIfError

/**
 * Pairs with injectOtelContext: both use the intent's string extras as the carrier, so keys one
 * writes the other reads.
 */
fun Intent.extractOtelContext(
    telemetryTracer: TelemetryTracer
): b_2 = telemetryTracer.textMapPropagator
    .a(b_2.current(), this, IntentPropagatorGetter)

fun Intent.injectOtelContext(
    telemetryTracer: TelemetryTracer,
    otelContex: b_2
) = telemetryTracer.textMapPropagator
    .b(otelContex, this, IntentPropagatorSetter)


fun Throwable.logToSpan(span: g_2?) = this.apply {
    span?.d()
    // Only Error has a code. A non-Error gives e.g. "[IOException] timeout", and if both messages
    // are null the text ends in "null".
    val suffix = if (this is Error) "[$code]" else ""
    // 3 is the error status, described by the message
    span?.j(3, "[${this::class.java.simpleName}]$suffix ${this.localizedMessage ?: this.message}")
    span?.g(this)
}

fun Throwable.traceException(span: g_2?): Throwable = this.apply {
    this.logToSpan(span)
    span?.k()
}

fun d_2.traceRequest(
    textMapPropagator: e_2,
    span: g_2,
    allowSensitiveData: Boolean,
): d_2 {
    // use closes the object from span.e() even if header injection throws.
    span.e().use {
        textMapPropagator.b(b_2.current(), this, KtorPropagatorSetter)
    }
    Va.d_2().apply {
        b(SpanAttributes.API_TYPE, this@traceRequest.b.a)
        b(SpanAttributes.API_ENDPOINT, this@traceRequest.a.b().i.value)
        if (allowSensitiveData) b(SpanAttributes.API_ENDPOINT, this@traceRequest.toTraceString())
    }.a().also {
        span.f(SpanEvents.API_REQUEST.toString(), it)
    }
    return this
}

suspend fun pa.b_2.traceResponse(
    span: g_2,
    allowSensitiveData: Boolean,
): pa.b_2 {
    Va.d_2().apply {
        b(SpanAttributes.RESPONSE_STATUS, this@traceResponse.f().d)
        if (allowSensitiveData) b(SpanAttributes.API_RESPONSE, this@traceResponse.a(Charsets.UTF_8))
    }.a().also { span.f(SpanEvents.API_RESPONSE.toString(), it) }
    // A failure from throwIfError is caught rather than rethrown; the response is returned either
    // way, and span.k() runs on both paths.
    try {
        throwIfError()
        // 2 marks success, 3 marks an error
        span.l(2)
    } catch (exc: Exception) {
        span.l(3)
        // The exception goes onto the span only when sensitive data is allowed.
        if (allowSensitiveData) span.g(exc)
    } finally {
        span.k()
    }
    return this
}



/**
 * The body shows only when it is an f_2, else "null"; attributes give just a count, never values.
 */
private fun d_2.toTraceString(): String =
    "TraceRequestData=(" +
            "url=${this.a}," +
            "method=${this.b}," +
            "headers=${this.c.x()}," +
            "body=${(this.d as? f_2)}," +
            "attributes=${(this.f.d().keys.toList().size)}" +
            ")"
