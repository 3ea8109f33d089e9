package r10.one.auth.session

import io.opentelemetry.api.trace.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import r10.one.auth.Client
import r10.one.auth.ErrorCode
import r10.one.auth.MediationOptions
import r10.one.auth.MediationRequiredError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.TelemetryTracer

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

/**
 * Asks the user to prove presence (device credential) before a stored session is reused.
 */
fun interface UserPresenceMethod {
    suspend fun requestUserPresence()
}

/**
 * The [SessionProvider] of a [Client]: keeps the last session, shares one in-flight refresh
 * between callers and mediates (Custom Tab login) when the mode allows it.
 */
internal class SessionContainer(
    private val client: Client,
    override val defaultSessionRequest: SessionRequest,
    val userPresenceMethod: UserPresenceMethod?,
    val refreshTtlPercentage: Double,
    override val coroutineScope: CoroutineScope,
    override val telemetryTracer: TelemetryTracer,
) : SessionProvider {
    override val clientId: String get() = client.clientId

    @Volatile
    var currentSession: Session? = null

    /** The last session, unless it has been revoked. */
    val session: Session? get() = currentSession?.takeUnless { it.revoked }

    @Volatile
    var inFlightSessionRequest: Deferred<Session>? = null

    val obtainSessionMutex: Mutex = Mutex()

    override suspend fun session(mediationOptions: SessionMediationOptions?, request: SessionRequest?): Session {
        val span = telemetryTracer.createSpan(SpanNames.SESSION, SdkLevel.HIGH_LEVEL, clientId)
        return try {
            coroutineScope {
                SessionAcquisition(span, mediationOptions ?: SessionMediationOptions(), request, this@SessionContainer)(this)
            }.also { currentSession = it }
        } finally {
            span.end()
        }
    }

    /** Obtains a stored session (refreshed when needed), mediating on the errors the mode allows. */
    suspend fun obtainWithMediation(
        span: Span,
        wrapper: MediationWrapper,
        container: SessionContainer,
        request: SessionRequest,
    ): Session = coroutineScope {
        obtainSessionWithMediation(span, container, wrapper, request) { client.session(it) }
    }.also { currentSession = it }

    /** Obtains a fresh session for the request of [lastSession]. */
    suspend fun obtainInlinedSession(lastSession: Session, span: Span): Session {
        span.addEvent("flowObtainInlinedSession")
        return client.session(lastSession.request)
    }

    /**
     * Mediation for one request: the interactive (Custom Tab) path and user presence.
     */
    inner class MediationWrapper(
        val mediation: SessionMediationOptions,
        val request: SessionRequest,
    ) {
        fun withRequest(request: SessionRequest): MediationWrapper = MediationWrapper(mediation, request)

        suspend fun requestUserPresence() {
            userPresenceMethod?.requestUserPresence()
        }

        /** Starts the Custom Tab login from the mediation activity and waits for its result. */
        suspend fun obtainInteractiveSession(): Session {
            val activity = mediation.activity ?: throw MediationRequiredError(
                ErrorCode.IDMR0001,
                "Mediation is required, but no activity was given to mediate from"
            )
            val promise = MediationResponseService.listenForMediationResponse(activity)
            client.session(
                request,
                activity,
                MediationOptions(guestLogin = mediation.allowLoginAsGuest, complete = promise.pendingIntent)
            )
            return when (val response = promise.result.await()) {
                is MediationSucceeded -> client.session(response.pendingSession)
                is MediationFailed -> throw response.error
            }.also { currentSession = it }
        }
    }
}
