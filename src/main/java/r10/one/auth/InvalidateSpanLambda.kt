/*
 * Marks the session invalidated and clears every stored session, using the session's store, key
 * store and context, inside the caller's span.
 */
package r10.one.auth

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope

internal class InvalidateSpanLambda(
    private val span: Span,
    private val session: SessionImpl,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Span =
        span.makeCurrent().use {
            session.invalidated = true
            invalidateAllSessions(session.sessionStore, session.keyStore, session.context)
            // setStatus returns the span, so the span becomes the result. OK is set only if
            // invalidateAllSessions returns without throwing.
            span.setStatus(StatusCode.OK)
        }
}

internal suspend fun invalidateSession(currentSpan: Span, session: SessionImpl): Span =
    kotlinx.coroutines.coroutineScope { InvalidateSpanLambda(currentSpan, session)(this) }
