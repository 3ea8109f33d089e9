package r10.one.auth.session

import r10.one.auth.Client
import r10.one.auth.SessionRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a [SessionProvider] that uses a [Client] to obtain and manage sessions.
 *
 * The container reuses the client telemetry tracer.
 *
 * The receiver is the Client used to perform authentication flows for session acquisition.
 * @param defaultSessionRequest Session request used when a session is requested
 * without an explicit [SessionRequest].
 * @param userPresenceMethod User presence implementation used by the container.
 * @param refreshTtlPercentage Percentage used to decide when a cached
 * session should be refreshed.
 */
fun Client.sessionContainer(
    defaultSessionRequest: SessionRequest = SessionRequest.DEFAULT,
    userPresenceMethod: UserPresenceMethod? = null,
    refreshTtlPercentage : Double = 80.0,
    coroutineScope: CoroutineScope = this.coroutineScope,
): SessionProvider =
    SessionContainer(
        this,
        defaultSessionRequest = defaultSessionRequest,
        userPresenceMethod = userPresenceMethod,
        refreshTtlPercentage = refreshTtlPercentage,
        coroutineScope = coroutineScope,
        telemetryTracer = this.telemetryTracer,
    )
