/*
 * Carries OpenTelemetry trace context and span reporting into Android intents and Ktor HTTP calls.
 * The intent functions move trace context in and out of intent extras through the intent getter
 * and setter objects. traceRequest injects the span's context into the request headers and records
 * a request event. traceResponse records a response event, sets the status and ends the span. The
 * throwable helpers mark a span as failed, and traceException also ends it.
 */
package r10.one.auth.telemetry

import android.content.Intent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.content.TextContent
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.context.Context
import io.opentelemetry.context.propagation.TextMapPropagator
import r10.one.auth.Error
import r10.one.auth.network.throwIfError

/**
 * Reads trace fields from the intent's string extras, using the caller's current context as the
 * base that the result extends.
 */
fun Intent.extractOtelContext(
    telemetryTracer: TelemetryTracer
): Context = telemetryTracer.textMapPropagator()
    .extract(Context.current(), this, IntentPropagatorGetter)

/**
 * Writes the given context's trace fields into the intent as string extras, so extractOtelContext
 * on the receiving side can restore them.
 */
fun Intent.injectOtelContext(
    telemetryTracer: TelemetryTracer,
    otelContex: Context
) = telemetryTracer.textMapPropagator()
    .inject(otelContex, this, IntentPropagatorSetter)


fun Throwable.logToSpan(span: Span?) = this.apply {
    // Error subclasses add their code in brackets, so the description reads like [ClassName][code]
    // message; other throwables get no suffix.
    val suffix = if (this is Error) "[$code]" else ""
    // 3 is the error status, described by the message
    span?.setStatus(StatusCode.ERROR, "[${this::class.java.simpleName}]$suffix ${this.localizedMessage ?: this.message}")
    // Both span calls are skipped when span is null, and apply returns the same throwable so the
    // call can sit inside a throw.
    span?.recordException(this)
}

/**
 * Unlike logToSpan, this ends the span, so nothing should be recorded on it afterwards.
 */
fun Throwable.traceException(span: Span?): Throwable = this.apply {
    this.logToSpan(span)
    span?.end()
}

/**
 * The extension above compiles to a static method with the same JVM signature, so this one is
 * renamed traceError to avoid a clash.
 */
@JvmName("traceError")
fun traceException(error: Throwable, span: Span?): Throwable = error.traceException(span)

fun HttpRequestBuilder.traceRequest(
    textMapPropagator: TextMapPropagator,
    span: Span,
    allowSensitiveData: Boolean,
): HttpRequestBuilder {
    // use closes the scope from span.makeCurrent() even if header injection throws.
    span.makeCurrent().use {
        // Inside this scope Context.current() is the span's context, so the injected headers name
        // this span as the parent.
        textMapPropagator.inject(Context.current(), this, KtorPropagatorSetter)
    }
    Attributes.builder().apply {
        put(SpanAttributes.API_TYPE, this@traceRequest.method.value)
        // Only the encoded path is recorded, which leaves out the host and the query string.
        put(SpanAttributes.API_ENDPOINT, this@traceRequest.url.build().encodedPath)
        // The full request dump, headers included, is attached only when sensitive data is
        // allowed.
        if (allowSensitiveData) put(SpanAttributes.API_REQUEST, this@traceRequest.toTraceString())
    }.build().also {
        span.addEvent(SpanEvents.API_REQUEST.toString(), it)
    }
    return this
}

/**
 * Call this once per span, because it always ends the span; a failure from throwIfError only
 * changes the status.
 */
suspend fun HttpResponse.traceResponse(
    span: Span,
    allowSensitiveData: Boolean,
): HttpResponse {
    Attributes.builder().apply {
        put(SpanAttributes.RESPONSE_STATUS, this@traceResponse.status.value.toLong())
        // The body is read as text only in sensitive mode, and this happens before the error
        // check.
        if (allowSensitiveData) put(SpanAttributes.API_RESPONSE, this@traceResponse.bodyAsText(Charsets.UTF_8))
    }.build().also { span.addEvent(SpanEvents.API_RESPONSE.toString(), it) }
    // A failure from throwIfError is caught rather than rethrown; the response is returned either
    // way, and span.end() runs on both paths.
    try {
        throwIfError()
        // 2 marks success, 3 marks an error
        span.setStatus(StatusCode.OK)
    } catch (exc: Exception) {
        span.setStatus(StatusCode.ERROR)
        // Without sensitive mode only a bare ERROR status is kept, with no description and no
        // exception record.
        if (allowSensitiveData) span.recordException(exc)
    } finally {
        span.end()
    }
    return this
}



/**
 * The body shows only when it is a TextContent, else "null"; attributes give just a count, never values.
 */
private fun HttpRequestBuilder.toTraceString(): String =
    "TraceRequestData=(" +
            "url=${this.url}," +
            "method=${this.method}," +
            "headers=${this.headers.entries()}," +
            "body=${(this.body as? TextContent)}," +
            "attributes=${(this.attributes.allKeys.toList().size)}" +
            ")"
