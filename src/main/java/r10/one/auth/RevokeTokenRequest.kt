/*
 * Sends the token revocation as a form POST to the session's configured revocation endpoint, with
 * the form parameters and request setup supplied by the logout lambdas.
 */
package r10.one.auth

import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.opentelemetry.api.trace.Span
import kotlinx.coroutines.CoroutineScope
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.traceResponse

internal class RevokeTokenRequest(
    private val session: SessionImpl,
    private val span: Span
) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse {
        val httpClient = session.httpClient
        val url = session.serviceConfiguration.revocationEndpoint

        // POST form request against the revocation endpoint
        val completableResponse = httpClient.submitForm(
            url = url,
            formParameters = Parameters.build(LogoutParametersLambda(session)),
            block = LogoutFormLambda(session, span)
        )

        // The response is recorded on the span, with sensitive data only when the tracer allows
        // it. throwIfError runs last, so even a response that makes it throw has been traced.
        return completableResponse.traceResponse(
            span,
            session.telemetryTracer.isAllowSensitiveData
        ).throwIfError()
    }
}
