/*
 * Resolves the session for one call, with span as the current OpenTelemetry span. The request is
 * the explicit one or the container's default. In ALWAYS mode it goes straight to the interactive
 * login. Otherwise it reuses the container's unrevoked last session if that session matches the
 * request, or obtains one through obtainWithMediation under a child span. A session with enough
 * TTL left is returned as is; otherwise SessionInFlightRequest fetches a fresh one.
 */
package r10.one.auth.session

import io.opentelemetry.api.trace.Span
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.matchRequest
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.endWithOk
import r10.one.auth.telemetry.traceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Obtains a session for [request] while [span] is current. The container's last session is
 * reused as long as it matches the request and has enough TTL left.
 */
internal class SessionAcquisition(
    private val span: Span,
    private val mediation: SessionMediationOptions,
    private val request: SessionRequest?,
    private val container: SessionContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope): Session =
        withContext(Context.current().with(span).asContextElement()) {
            span.setAttribute("mediation", mediation.mode.toString())
            val sessionRequest = request ?: container.defaultSessionRequest

            val mediationWrapper = container.MediationWrapper(
                mediation,
                sessionRequest
            )
            // ALWAYS skips both the cached-session lookup and the TTL check, so every call opens
            // the Custom Tab login.
            if(mediation.mode == MediationMode.ALWAYS) {
                return@withContext mediationWrapper.obtainInteractiveSession().also {
                    span.endWithOk()
                }
            }

            // container.session already hides a revoked session, and a session for another request
            // counts as none.
            val tempSession: Session? = container.session?.takeIf { it.matchRequest(sessionRequest) }

            // No matching session yet: obtain one in its own span, propagating the telemetry context.
            val newSession: Session = tempSession
                ?: run {
                    val obtainSpan = container.telemetryTracer.createSpan(
                        SpanNames.OBTAIN_WITH_MEDIATION,
                        SdkLevel.HIGH_LEVEL
                    )
                    try {
                        withContext(Context.current().asContextElement()) {
                            container.obtainWithMediation(obtainSpan, mediationWrapper, container, sessionRequest)
                        }
                    } catch (e: Exception) {
                        // The exception returned by traceException is rethrown, and finally ends
                        // obtainSpan whether or not the call succeeded.
                        throw e.traceException(obtainSpan)
                    } finally {
                        obtainSpan.end()
                    }
                }

            // The threshold is the container's refreshTtlPercentage, which sessionContainer sets
            // to 80.0 by default.
            if (newSession.hasTtlPercentageLeft(container.refreshTtlPercentage)) {
                span.addEvent("flowLastSessionHasTtlPercentageLeft")
                span.endWithOk()
                return@withContext newSession
            }

            // Too little TTL left: request a fresh session based on the last one.
            val obtainSpan = container.telemetryTracer.createSpan(
                SpanNames.OBTAIN_WITH_MEDIATION,
                SdkLevel.HIGH_LEVEL
            )
            try {
                withContext(Context.current().asContextElement()) {
                    coroutineScope {
                        // The refresh asks for newSession.request, which can differ from
                        // sessionRequest, and publishes its Deferred as the container's
                        // inFlightSessionRequest until it completes.
                        SessionInFlightRequest(container, newSession, span)(this)
                    }
                }
            } catch (e: Exception) {
                throw e.traceException(obtainSpan)
            } finally {
                obtainSpan.end()
            }
        }
}
