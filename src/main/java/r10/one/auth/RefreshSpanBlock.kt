/*
 * Replaces a session's refresh token and persists it. refreshSession opens a coroutine scope and
 * runs RefreshSpanBlock. That block fetches artifacts with the internal refresh request and
 * requires a refresh token in the response. It then updates the in-memory token and refresh time
 * and writes both the metadata and the token to the session store. refreshInBackgroundRun wraps
 * this for background use.
 */
package r10.one.auth

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.refreshToken
import r10.one.auth.internal.internalRefreshTokenRequest
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.telemetry.logToSpan

internal class RefreshSpanBlock(
    private val span: Span,
    private val session: SessionImpl
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit = span.makeCurrent().use {
        val artifactResponse = session.artifacts(internalRefreshTokenRequest)
        val refreshToken = artifactResponse.refreshToken
            ?: InvalidSessionError(
                ErrorCode.IDIS0008,
                "Invalid artifact response (missing field: refresh token)"
            ).logToSpan(span).let { throw it }

        // Update and persist the session state under the save lock
        session.saveSessionMutex.withLock {
            // The token and refresh time are set, and both store entries are written, while
            // saveSessionMutex is held. Other holders of that mutex therefore cannot interleave
            // with this update. A missing token has already thrown, so nothing is changed in that
            // case.
            session.refreshToken = refreshToken
            session.sessionMetadata.updateRefreshedTime(SystemClock.INSTANCE)
            session.sessionStore.save(
                session.sessionMetadata.metadataKey(),
                JsonKeys.ignoreUnknownKeys.encodeToString(SessionMetadata.serializer(), session.sessionMetadata)
            )

            session.sessionStore.save(
                session.sessionMetadata.refreshTokenKey(),
                JsonKeys.ignoreUnknownKeys.encodeToString(Token.serializer(), refreshToken)
            )
            span.setStatus(StatusCode.OK)
        }
    }
}

internal suspend fun refreshSession(currentSpan: Span, session: SessionImpl) =
    kotlinx.coroutines.coroutineScope { RefreshSpanBlock(currentSpan, session)(this) }

/** The background refresh job: refreshes, records a failure on the span, and ends the span. */
internal suspend fun refreshInBackgroundRun(currentSpan: Span, session: SessionImpl) {
    // Unlike logoutSession, this ends the span itself and never rethrows, so a background failure
    // shows up only through logToSpan on the span.
    try {
        refreshSession(currentSpan, session)
    } catch (e: Exception) {
        e.logToSpan(currentSpan)
    } finally {
        currentSpan.end()
    }
}
