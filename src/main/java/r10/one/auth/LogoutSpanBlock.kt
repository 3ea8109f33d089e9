/*
 * Logs a session out by revoking its token over the network, and only then marks the session
 * invalidated. logoutSession opens a coroutine scope and runs LogoutSpanBlock. That block makes
 * the given span current, rejects a session that is already invalidated, and hands the network
 * call to RevokeTokenCall under a separate revoke-token span.
 */
package r10.one.auth

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.logToSpan
import r10.one.auth.telemetry.traceException

internal class LogoutSpanBlock(
    private val span: Span,
    private val session: SessionImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) = span.makeCurrent().use {

        if (session.invalidated)
            InvalidSessionError(
                ErrorCode.IDIS0007,
                "Cannot log out: session is already invalidated"
            ).logToSpan(span).let { throw it }

        val networkSpan = session.telemetryTracer.createSpan(
            SpanNames.NETWORK_REVOKE_TOKEN,
            SdkLevel.LOW_LEVEL,
            session.clientId,
            session.idToken.subject
        )
        try {
            // Carry the current telemetry context into the coroutine
            withContext(Context.current().asContextElement()) { RevokeTokenCall(networkSpan, session)(this) }
        } catch (e: Exception) {
            throw e.traceException(networkSpan)
        } finally {
            networkSpan.end()
        }

        // This is reached only if revocation did not throw, so a failed revoke leaves the session
        // valid and the outer span's status unset.
        session.invalidate()
        span.setStatus(StatusCode.OK)
    }
}

internal suspend fun logoutSession(currentSpan: Span, session: SessionImpl) =
    kotlinx.coroutines.coroutineScope { LogoutSpanBlock(currentSpan, session)(this) }
