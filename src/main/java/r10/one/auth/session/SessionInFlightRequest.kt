package r10.one.auth.session

import io.opentelemetry.api.trace.Span
import r10.one.auth.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts obtaining a session from [lastSession] in the given scope, exposes the pending request as
 * the container's in-flight request and stores the result as the container's current session.
 */
internal class SessionInFlightRequest(
    private val container: SessionContainer,
    private val lastSession: Session,
    private val span: Span,
) {
    suspend operator fun invoke(scope: CoroutineScope): Session {
        val result = scope.async {
            container.obtainInlinedSession(lastSession, span)
        }
        // Published before awaiting, so other callers can wait on the same pending request.
        container.inFlightSessionRequest = result

        return result.await().also {
            // Runs only on success: the in-flight slot is cleared and the result becomes the
            // current session.
            container.inFlightSessionRequest = null
            container.currentSession = it
        }
    }
}
