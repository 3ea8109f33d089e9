/*
 * Configures a logout HTTP request by adding the User-Agent header and passing the span to
 * traceRequest.
 */
package r10.one.auth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.opentelemetry.api.trace.Span
import r10.one.auth.telemetry.traceRequest

internal class LogoutFormLambda(
    private val session: SessionImpl,
    private val span: Span
) : (HttpRequestBuilder) -> Unit {
    public override operator fun invoke(helper: HttpRequestBuilder) {
        with(helper) {
            header(HttpHeaders.UserAgent, "/${session.clientId}")
            // The tracer's propagator, the span and the sensitive-data flag are passed on, so
            // tracing of this request follows the session's telemetry settings.
            traceRequest(
                session.telemetryTracer.textMapPropagator(),
                span,
                session.telemetryTracer.isAllowSensitiveData
            )
        }
    }

}
