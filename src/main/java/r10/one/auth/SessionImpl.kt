/*
 * Holds one signed-in session's refresh token, ID token, ephemeral signing key and storage
 * handles, and runs the session's token operations. The awaited operations (artifacts, invalidate,
 * logout, refresh) each open a telemetry span tagged with the client id and the ID token subject,
 * and switch to Dispatchers.Default. They carry the current OpenTelemetry context into the inner
 * coroutine and hand the work, with this instance, to a top-level helper. Errors go through
 * traceException with the span and are rethrown, and a finally block ends the span. The volatile
 * invalidated flag and refresh token drive the validity checks and gate the ephemeral signer.
 */
package r10.one.auth

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.jsonArray
import io.opentelemetry.api.trace.StatusCode
import android.content.Context
import io.opentelemetry.context.Context as CurrentContext
import io.ktor.client.HttpClient
import io.opentelemetry.extension.kotlin.asContextElement
import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import io.ktor.client.statement.bodyAsText
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.internal.base64.decodeBase64UrlSafe
import r10.one.auth.internal.coroutines.BackgroundJobScope
import r10.one.auth.internal.secondsLeft
import r10.one.auth.internal.ttlPercentageLeft
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.TelemetryTracer
import r10.one.auth.telemetry.traceException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every field is set in the single internal constructor; only refreshToken, kid, invalidated and
 * backgroundRefreshJob can change afterwards.
 */
public class SessionImpl : Session {
    internal val context: Context
    internal val serviceConfiguration: ServiceConfiguration
    public override val request: r10.one.auth.SessionRequest
    /**
     * Volatile so that a token replaced on one thread is seen by readers such as valid,
     * hasSecondsLeft and refreshToken() on other threads.
     */
    @Volatile
    internal var refreshToken: r10.one.auth.Token

    public override val idToken: IDToken

    internal val keyStore: SDKKeyStore
    internal val sessionStore: Storage
    internal val clientId: String

    /**
     * Reports the same flag as invalidated.
     */
    public override val revoked: Boolean
        get() = invalidated

    /**
     * Key identifier used once, in the constructor, to look up ephemeralKeyPair in the key store.
     */
    private var kid: String

    internal val sessionMetadata: SessionMetadata

    /**
     * Used only by refreshInBackground to launch the refresh job; it defaults to
     * BackgroundJobScope, so that job is not tied to the caller's scope.
     */
    private val coroutineScope: CoroutineScope

    /**
     * Last job launched by refreshInBackground, checked there so that a second call does not start
     * a second refresh while one is active.
     */
    @Volatile
    private var backgroundRefreshJob: Job? = null

    internal val httpClient: HttpClient

    public override val telemetryTracer: TelemetryTracer

    internal val saveSessionMutex: Mutex = Mutex()

    // region Keys
    internal val ephemeralKeyPair: Ed25519KeyPair?

    //endregion
    internal constructor(
        context: Context,
        serviceConfiguration: ServiceConfiguration,
        request: r10.one.auth.SessionRequest,
        refreshToken: r10.one.auth.Token,
        idToken: IDToken,
        keyStore: SDKKeyStore,
        sessionStore: Storage,
        clientId: String,
        invalidated: Boolean = false,
        kid: String,
        sessionMetadata: SessionMetadata,
        coroutineScope: CoroutineScope = BackgroundJobScope,
        httpClient: HttpClient,
        telemetryTracer: TelemetryTracer
    ) : super() {
        this.context = context
        this.serviceConfiguration = serviceConfiguration
        this.request = request
        this.refreshToken = refreshToken
        this.idToken = idToken
        this.keyStore = keyStore
        this.sessionStore = sessionStore
        this.clientId = clientId
        // Defaults to false, so a newly built session counts as valid unless its refresh token has
        // already expired.
        this.invalidated = invalidated
        this.kid = kid
        this.sessionMetadata = sessionMetadata
        this.coroutineScope = coroutineScope
        this.httpClient = httpClient
        this.telemetryTracer = telemetryTracer
        // Must run after this.kid is assigned above; the key is loaded once, and a null result
        // leaves getCurrentEphemeralKey returning null for the session's lifetime.
        this.ephemeralKeyPair = keyStore.getEphemeralKey(this.kid, context)
    }

    //region Tokens
    internal val tokenAuthority: String get() = getTokenAuthority()

    /**
     * Recomputed on every access of tokenAuthority. A ServiceConfigurationDocumentModel must
     * supply a batch endpoint through its catConfiguration, or NotImplementedError is thrown; any
     * other configuration yields its tokenAuthority with /api/v1/multi appended, so an authority A
     * gives A/api/v1/multi.
     */
    private fun getTokenAuthority(): kotlin.String {
        val config = serviceConfiguration
        return when (config) {
            is ServiceConfigurationDocumentModel -> {
                val catServiceType = config.catConfiguration
                catServiceType?.batchEndpoint ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
            }

            else -> {
                "${config.tokenAuthority}/api/v1/multi"
            }
        }
    }

    /**
     * Returns whatever token the volatile field holds at the moment of the call.
     */
    internal fun refreshToken(): r10.one.auth.Token = refreshToken
    //endregion
    //region Errors
    /**
     * Checks the exchange tokens of the response and throws if the request was rejected
     * or the server answered with incomplete data.
     *
     * @param requestedArtifacts The artifacts requested by the user.
     * @param response The response from the server.
     * @throws Error If the request was rejected or the response is invalid.
     */
    internal fun inspectRejectionFromResponse(
        requestedArtifacts: JsonObject,
        response: ArtifactResponse,
    ) {
        // A set, so a claim required by several rejected entries is listed only once in the final
        // error.
        val requestScopes = mutableSetOf<String>()
        var rejected = false
        val exchangeTokensElement = response.artifacts["tokens::exchange"]
        // jsonArray throws if the entry exists but is not an array, and that happens before the
        // try below; a missing entry makes the loop a no-op.
        val exchangeTokensJsonArray = exchangeTokensElement?.jsonArray

        try {
            exchangeTokensJsonArray?.forEach {
                val parsedRejection = JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(ExchangeToken.serializer(), it)

                // The lambda's last expression is an if without else, so rejectionResult is Unit
                // when the entry carries a rejection and null when it does not.
                val rejectionResult = parsedRejection.rejection?.let { rejection ->
                    rejected = true
                    if (!rejection.require.isNullOrEmpty()) {
                        rejection.require.forEach { require ->
                            require.claims?.let {
                                requestScopes.addAll(it)
                            }
                        }
                    }
                }
                // Only entries without a rejection must carry both a token and expire_at; a
                // rejected entry may omit them.
                if (rejectionResult == null && (parsedRejection.token == null || parsedRejection.expire_at == null)) {
                    throw InvalidServerResponseError(
                        code = ErrorCode.IDSR0005,
                        message = "Exchange token or expiration info is missing",
                    )
                }
            }
        } catch (serializationException: SerializationException) {
            // Malformed entries surface as an invalid-session error, while
            // InvalidServerResponseError from the check above passes through the second catch
            // unchanged.
            throw InvalidSessionError(
                ErrorCode.IDIS0006,
                "JSON serialization failed",
                serializationException,
            )
        } catch (exception: Exception) {
            throw exception
        }

        // Counts are compared only when both sides hold a JsonArray under tokens::exchange; if
        // either is absent or another JSON type, the check is skipped.
        val requestTokenSize = (requestedArtifacts.get("tokens::exchange") as? JsonArray)?.size
        val responseTokenSize = (response.artifacts.get("tokens::exchange") as? JsonArray)?.size

        if (requestTokenSize != null && responseTokenSize != null && requestTokenSize != responseTokenSize) {
            throw InvalidServerResponseError(
                code = ErrorCode.IDSR0006,
                message = "Mismatch between the request and response artifact count",
            )
        }

        // A rejection that names no claims at all is treated as a server fault rather than a
        // registration request.
        if (rejected && requestScopes.isEmpty()) {
            throw InvalidServerResponseError(
                code = ErrorCode.IDSR0007,
                message = "Rejection with empty claims",
            )
        }

        // For example, one rejected entry requiring claims a and b yields a
        // UserInfoRegistrationRequiredError whose message ends with "a, b." and whose
        // requestScopes holds both.
        if (rejected) {
            throw UserInfoRegistrationRequiredError(
                code = ErrorCode.IDUI0001,
                message = "The requested resource requires the end user " +
                    "registers additional information: ${requestScopes.joinToString(", ")}.",
                requestScopes = requestScopes,
            )
        }
    }
    //endregion
    //region TokenOperations
    public override suspend fun artifacts(request: r10.one.auth.ArtifactRequest): ArtifactResponse = withContext(Dispatchers.Default) {
        // The span is created before the try, so it exists for every error path and is ended
        // exactly once in the finally block.
        val span = telemetryTracer.createSpan(
            spanName = SpanNames.ARTIFACTS_LOW_LEVEL,
            sdkLevel = SdkLevel.LOW_LEVEL,
            clientId = clientId,
            sub = idToken.subject,
        )

        try {
            // Passes the current OpenTelemetry context into the coroutine, so spans made inside
            // artifactsResponse can see the active span.
            val response = withContext(CurrentContext.current().asContextElement()) {
                artifactsResponse(
                    currentSpan = span,
                    session = this@SessionImpl,
                    request = request,
                )
            }
            // Only reached when artifactsResponse returns normally; the response becomes the
            // result of the outer withContext.
            span.setStatus(StatusCode.OK)
            response
        } catch (err: Exception) {
            when (err) {
                is ResponseException -> when (err.response.status) {
                    HttpStatusCode.TooManyRequests -> throw traceException(
                        error = TooManyAttemptsError(
                            code = ErrorCode.IDTM0002,
                            message = "Artifact request rejected due to too many attempts",
                            cause = err,
                        ),
                        span,
                    )

                    HttpStatusCode.Unauthorized -> {
                        // A 401 marks this session invalidated through the full invalidate() flow
                        // before the error is thrown; invalidate opens its own span.
                        invalidate()
                        throw traceException(
                            error = InvalidSessionError(
                                code = ErrorCode.IDIS0005,
                                message = "User may have been logged out. Please obtain a new session.",
                                cause = err,
                            ),
                            span,
                        )
                    }

                    // Uses the exception's message when present and a fixed text otherwise; unlike
                    // the other branches, no cause is attached.
                    HttpStatusCode.Forbidden -> throw traceException(
                        error = InvalidParameterError(
                            code = ErrorCode.IDIP0001,
                            message = err.message
                                ?: "Access denied for requested artifacts, Please verify client configuration in CAT or Omni",
                        ),
                        span,
                    )

                    HttpStatusCode.RequestTimeout -> throw traceException(
                        error = TimeoutError(
                            code = ErrorCode.IDTO0005,
                            message = "Time out occurred while retrieving artifacts",
                            cause = err,
                        ),
                        span,
                    )

                    else -> throw traceException(
                        error = ServerError(
                            code = ErrorCode.IDSE0004,
                            statusCode = err.response.status.value,
                            cause = err.cause,
                            reason = err.response.bodyAsText(),
                        ),
                        span,
                    )
                }

                is SerializationException -> {
                    // A response body that could not be decoded is reported as an invalid server
                    // response carrying the original exception.
                    throw traceException(
                        error = InvalidServerResponseError(
                            code = ErrorCode.IDSR0004,
                            message = err.toString(),
                            cause = err,
                        ),
                        span,
                    )
                }

                else -> throw traceException(err, span)
            }
        } finally {
            // Runs on success and on every thrown error alike.
            span.end()
        }
    }

    /**
     * invalidated is checked only here; a signer handed out earlier keeps signing after the
     * session is invalidated.
     */
    public override fun getCurrentEphemeralKey(): Ed25519Signer? {
        return if (ephemeralKeyPair != null && !invalidated) {
            object : Ed25519Signer {
                /**
                 * Decodes the key pair's base64url x value on every read rather than caching the
                 * bytes.
                 */
                override val publicKey: ByteArray
                    get() = ephemeralKeyPair.x.decodeBase64UrlSafe()

                override fun sign(bytes: ByteArray): ByteArray {
                    return ephemeralKeyPair.sign(bytes)
                }
            }
        } else {
            null
        }
    }

    //endregion
    //region Utilities
    @Volatile
    internal var invalidated: Boolean

    /**
     * False once invalidated, or once the refresh token reports itself expired, whichever comes
     * first.
     */
    public override val valid: Boolean
        get() = !(invalidated || refreshToken.expired)

    /**
     * With 120 seconds left on the refresh token, hasSecondsLeft(60) is true and
     * hasSecondsLeft(180) is false; an invalidated session is always false.
     */
    public override fun hasSecondsLeft(seconds: Long): Boolean {
        return !invalidated && refreshToken.secondsLeft >= seconds
    }

    public override fun hasTtlPercentageLeft(percentage: Double): Boolean {
        // A percentage of 100 or more always yields false; with 40 percent of the TTL left, 25
        // gives true and 50 gives false.
        return !invalidated && percentage < 100 && refreshToken.ttlPercentageLeft >= percentage
    }
    //endregion
    //region SessionOperations
    /**
     * Invalidate the current session object
     */
    public override suspend fun invalidate(): Unit = withContext(Dispatchers.Default) {
        val span = telemetryTracer.createSpan(
            spanName = SpanNames.INVALIDATE,
            sdkLevel = SdkLevel.LOW_LEVEL,
            clientId = clientId,
            sub = idToken.subject,
        )
        try {
            withContext(CurrentContext.current().asContextElement()) {
                // The actual invalidation is done by invalidateSession; this method only adds the
                // span, dispatcher and context handling around it.
                invalidateSession(currentSpan = span, session = this@SessionImpl)
            }
        } catch (e: Exception) {
            throw traceException(
                error = e,
                span,
            )
        } finally {
            span.end()
        }
    }

    /**
     * Revoke the current session
     *
     * @throws Error if the revoke failed
     */
    public override suspend fun logout(): Unit = withContext(Dispatchers.Default) {
        // The span is flagged with deviceAttestation, unlike the spans of the other operations
        // here.
        val span = telemetryTracer.createSpan(
            spanName = SpanNames.REVOKE,
            sdkLevel = SdkLevel.LOW_LEVEL,
            clientId = clientId,
            sub = idToken.subject,
            deviceAttestation = true,
        )
        try {
            withContext(CurrentContext.current().asContextElement()) {
                logoutSession(currentSpan = span, session = this@SessionImpl)
            }
        } catch (e: Exception) {
            // Ktor response errors are first converted with fromKtorError, so callers see the
            // SDK's error type instead of the raw client exception.
            if (e is ResponseException) {
                throw traceException(
                    error = e.fromKtorError(),
                    span,
                )
            }
            throw traceException(
                error = e,
                span,
            )
        } finally {
            span.end()
        }
    }

    /**
     * Refresh the current users session
     *
     * @throws Error if the refresh failed
     */
    public override suspend fun refresh(): Unit = withContext(Dispatchers.Default) {
        // Runs the refresh through refreshSession and suspends until it finishes, unlike
        // refreshInBackground, which returns once the job is launched.
        val span = telemetryTracer.createSpan(
            spanName = SpanNames.REFRESH,
            sdkLevel = SdkLevel.LOW_LEVEL,
            clientId = clientId,
            sub = idToken.subject,
        )
        try {
            withContext(CurrentContext.current().asContextElement()) {
                refreshSession(currentSpan = span, session = this@SessionImpl)
            }
        } catch (e: Exception) {
            throw traceException(
                error = e,
                span,
            )
        } finally {
            span.end()
        }
    }

    /**
     * Refresh the session in background unless a background refresh is already running
     *
     */
    @Synchronized
    public override fun refreshInBackground() {
        // Synchronized so that two concurrent callers cannot both find no active job and each
        // launch a refresh.
        val span = telemetryTracer.createSpan(
            spanName = SpanNames.REFRESH_IN_BACKGROUND,
            sdkLevel = SdkLevel.LOW_LEVEL,
            clientId = clientId,
            sub = idToken.subject,
        )
        try {
            // Making the span current means CurrentContext.current() at the launch below captures
            // it, so the background coroutine runs under this span.
            span.makeCurrent().use {
                if (backgroundRefreshJob != null && backgroundRefreshJob?.isActive == true) {
                    span.addEvent("flowRefreshAlreadyRunning")
                    span.setStatus(StatusCode.ERROR)
                    // The span is ended here only on this early return; on the launch path it is
                    // handed to refreshInBackgroundRun instead.
                    span.end()
                    return@use
                }

                // Returns as soon as the job is started; failures inside the job are not seen by
                // this catch, which covers only errors raised while setting up the launch.
                backgroundRefreshJob = coroutineScope.launch(CurrentContext.current().asContextElement()) {
                    refreshInBackgroundRun(
                        currentSpan = span,
                        session = this@SessionImpl,
                    )
                }
            }
        } catch (e: Exception) {
            throw traceException(
                error = e,
                span,
            )
        }
    }

    //endregion
}
