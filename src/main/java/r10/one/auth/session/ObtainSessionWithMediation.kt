/*
 * Obtains a session by first reusing a matching session request already in flight on the
 * container, and otherwise running the supplied obtain step while holding the container's mutex.
 * Errors from that path lead to interactive recovery, depending on the wrapper's mediation mode. A
 * presence error triggers one presence request, after which the whole attempt is repeated. Every
 * successful return ends the span with OK.
 */
package r10.one.auth.session

import io.opentelemetry.api.trace.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

import r10.one.auth.FailedConditionError
import r10.one.auth.GuestLoginError
import r10.one.auth.MediationRequiredError
import r10.one.auth.NetworkError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.UserCancelledError
import r10.one.auth.UserInfoRegistrationRequiredError
import r10.one.auth.UserPresenceRequiredError
import r10.one.auth.matchRequest
import r10.one.auth.internal.coroutines.StopRetryException
import r10.one.auth.internal.coroutines.asFailureResult
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.telemetry.endWithOk
import r10.one.auth.telemetry.logToSpan

/**
 * obtainWithinLock runs only while obtainSessionMutex is held, and that mutex is not reentrant, so
 * it must not take the mutex itself.
 */
internal suspend fun CoroutineScope.obtainSessionWithMediation(
    span: Span,
    container: SessionContainer,
    wrapper: SessionContainer.MediationWrapper,
    sessionRequest: SessionRequest,
    obtainWithinLock: suspend CoroutineScope.(SessionRequest) -> Session,
): Session = span.makeCurrent().use { spanScope ->
    var triedPresence = false
    // Only the presence branch neither returns nor throws, and triedPresence limits that branch to
    // one pass, so the loop runs at most twice.
    while (true) {
        try {
            val request = wrapper.request
            // Waits for an in-flight session request, retrying up to 3 times with 500 ms between tries.
            val retryName = "retryWaitForInFlightSession"
            // Delays follow attempts 1 and 2, so a wait that keeps failing ends on attempt 3 after
            // about 1000 ms of delay.
            var attempt = 1
            var inFlightSession: Session? = null
            while (true) {
                val message = if (attempt == 1) {
                    "* [$retryName] Logic try $attempt"
                } else {
                    "* [$retryName] Logic try $attempt after 500 ms"
                }
                listener?.logReceived(message)
                if (android.util.Log.isLoggable("r10.one.auth.retry", android.util.Log.DEBUG)) {
                    android.util.Log.println(android.util.Log.DEBUG, "r10.one.auth.retry", message)
                }
                try {
                    // A null in-flight request yields null without waiting, which leads to the
                    // locked obtain step; failed-condition errors and JVM Errors are wrapped so
                    // they stop the retry at once.
                    inFlightSession = try {
                        container.inFlightSessionRequest?.await()
                    } catch (e: FailedConditionError) {
                        throw StopRetryException(e)
                    } catch (e: Error) {
                        throw StopRetryException(e)
                    }
                    break
                } catch (e: StopRetryException) {
                    inFlightSession = e.wrapped.asFailureResult().getOrNull()
                    break
                } catch (e: NetworkError) {
                    inFlightSession = e.asFailureResult().getOrNull()
                    break
                } catch (e: GuestLoginError) {
                    inFlightSession = e.asFailureResult().getOrNull()
                    break
                } catch (e: UserCancelledError) {
                    inFlightSession = e.asFailureResult().getOrNull()
                    break
                } catch (e: Exception) {
                    // Any other exception is retried, and on the third attempt it becomes the
                    // final outcome.
                    if (attempt >= 3) {
                        inFlightSession = e.asFailureResult().getOrNull()
                        break
                    }
                    delay(500)
                    attempt++
                }
            }
            val existing = inFlightSession
            // A finished in-flight session is reused only when it matches this request.
            if (existing != null && existing.matchRequest(request)) {
                span.endWithOk()
                return@use existing
            }
            // coroutineScope keeps any child work of obtainWithinLock inside the lock until it
            // completes.
            val finalSession = container.obtainSessionMutex.withLock {
                coroutineScope { obtainWithinLock(sessionRequest) }
            }
            span.endWithOk()
            return@use finalSession
        } catch (e: MediationRequiredError) {
            // Under NEVER the error is logged to the span and rethrown instead of starting an
            // interactive flow.
            return@use if (wrapper.mediation.mode == MediationMode.NEVER) {
                throw e.logToSpan(span)
            } else {
                val session = wrapper.obtainInteractiveSession()
                span.endWithOk()
                session
            }
        } catch (e: UserInfoRegistrationRequiredError) {
            // Missing user info may be prompted for only in modes other than NEVER and
            // ON_INVALID_SESSION.
            return@use if (wrapper.mediation.mode != MediationMode.NEVER &&
                wrapper.mediation.mode != MediationMode.ON_INVALID_SESSION
            ) {
                val currentRequiredInfo = wrapper.request.requiredUserInfo
                // Newly reported fields are added to those already required, so the interactive
                // flow asks for both; when none were required, only the reported ones are used.
                val newInfo = if (currentRequiredInfo != null) {
                    currentRequiredInfo + e.requiredUserInfo
                } else {
                    e.requiredUserInfo
                }
                val session = wrapper.withRequest(wrapper.request.copy(requiredUserInfo = newInfo))
                    .obtainInteractiveSession()
                span.endWithOk()
                session
            } else {
                throw e.logToSpan(span)
            }
        } catch (e: UserPresenceRequiredError) {
            // The presence path either requests user presence or rethrows.
            if (container.userPresenceMethod != null && !triedPresence) {
                span.addEvent("flowUserPresenceRequired")
                triedPresence = true
                // After this the outer loop repeats the whole attempt, including the in-flight
                // wait.
                wrapper.requestUserPresence()
            } else {
                span.addEvent("flowUserPresenceAlreadyTried")
                throw e.logToSpan(span)
            }
        }
    }
    // Unreachable; gives the block its Session type.
    throw IllegalStateException()
}
