/*
 * DefaultClient produces authenticated sessions in three ways: it rebuilds a stored session from
 * secure storage, turns a pending session from mediation into a stored one, or starts a browser or
 * direct-HTTP OpenID Connect flow. Service configuration comes from a background fetcher set up at
 * construction. The stored-session path suspends until it arrives, while the mediation flow reads
 * it without waiting and fails if it is not yet loaded. One Storage instance, chosen at
 * construction, is shared by every session read and write. Each public entry opens a telemetry
 * span, makes it current for nested spans, and ends it in finally.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.security.keystore.UserNotAuthenticatedException
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.extension.kotlin.asContextElement
import java.net.URISyntaxException
import java.security.UnrecoverableKeyException
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.browser.CustomTabManager
import r10.one.auth.internal.browser.selectBrowser
import r10.one.auth.internal.coroutines.BackgroundFetcher
import r10.one.auth.internal.coroutines.BackgroundJobScope
import r10.one.auth.internal.openid.authorization.AuthService
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.authorization.Clock
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.internal.refreshIntelligently
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.TelemetryTracer
import r10.one.auth.telemetry.endWithOk
import r10.one.auth.telemetry.injectOtelContext
import r10.one.auth.telemetry.logToSpan
import r10.one.auth.telemetry.traceException
import r10.one.auth.telemetry.traceRequest
import r10.one.auth.telemetry.traceResponse
import io.opentelemetry.context.Context as OtelContext

class DefaultClient internal constructor(
  private val context: Context,
  override val clientId: String,
  private val storedSessionRefreshTtlPercentage: Double,
  serviceConfigurationProvider: ServiceConfigurationProvider,
  override val securityPolicy: SecurityPolicy,
  override val coroutineScope: CoroutineScope = BackgroundJobScope,
  internal val httpClient: HttpClient,
  override val telemetryTracer: TelemetryTracer,
  keystore: SDKKeyStore = AndroidKeystore
) : Client {

  /**
   * The provider's fetch is wrapped in a fetcher bound to coroutineScope;
   * awaitServiceConfiguration suspends on it, whereas the serviceConfiguration getter only takes a
   * value already present.
   */
  private val serviceConfigurationFetcher = BackgroundFetcher(
    "service configuration",
    coroutineScope,
    { serviceConfigurationProvider.fetch() }
  )

  /**
   * Storage is picked once: an in-memory store when persistence is disabled for testing, otherwise
   * SecureSession backed by a key provider that honours the user-presence grace period and the
   * flag that disables user presence.
   */
  private val storage: Storage = if (securityPolicy.persistenceDisabledForTesting) {
    InMemorySession()
  } else {
    SecureSession(
      context,
      AndroidKeyProvider(
        context,
        keystore,
        securityPolicy.userPresenceGracePeriod,
        securityPolicy.userPresenceDisabled
      )
    )
  }

  /**
   * Finds the best reusable stored session for the request and refreshes it first if too little of
   * its lifetime remains; any failure is recorded on the span before it is rethrown.
   */
  override suspend fun session(request: SessionRequest): Session {
    val span: Span =
      telemetryTracer.createSpan(SpanNames.SESSION, SdkLevel.LOW_LEVEL, clientId)
    try {
      // Copying the current OpenTelemetry context into the coroutine and then making the span
      // current lets spans created inside findSession and refreshIfNeeded nest under this one;
      // use() closes the scope on exit.
      return withContext(OtelContext.current().asContextElement()) {
        span.makeCurrent().use {
          // first, let try to find a matching session with the defaults
          val sess = findSession(request, awaitServiceConfiguration(), storage, AndroidKeystore)

          // Check if it can be refreshed and do so if required
          refreshIfNeeded(sess)
          span.setStatus(StatusCode.OK)
          sess
        }
      }
    } catch (e: Exception) {
      // A keystore UserNotAuthenticatedException means the key needs recent user presence, so it
      // becomes a UserPresenceRequiredError (IDUP0001) instead of being rethrown unchanged.
      if (e is UserNotAuthenticatedException) {
        throw UserPresenceRequiredError(
          ErrorCode.IDUP0001,
          "User presence is required to request a session",
          e
        ).traceException(span)
      }
      throw e.traceException(span)
    } finally {
      span.end()
    }
  }

  // Finds the most recently refreshed reusable session in the given storage
  internal fun findSession(
    request: SessionRequest,
    config: ServiceConfiguration,
    sessionStore: Storage,
    keyStore: SDKKeyStore
  ): Session {
    // Only metadata that passes the reusability check for this clientId, request and metadata key
    // is kept, and the newest lastRefreshedTime wins, e.g. candidates refreshed at 1000 and 2000
    // give the 2000 one; if none pass, IDMR0002 is thrown.
    try {
      val mostRecentAvailableSessionMetadata = fetchAllSessions(sessionStore)
        .filter { it.checkReusability(this@DefaultClient.clientId, request, keyStore.getMetadataKey(context)) }
        .maxByOrNull { it.lastRefreshedTime } ?: throw MediationRequiredError(
        code = ErrorCode.IDMR0002,
        message = "Session object could not be constructed"
      )

      // Three separate entries per session are looked up under keys derived from the chosen
      // metadata, and all three must be present to build a session.
      val refreshToken = sessionStore.fetch(mostRecentAvailableSessionMetadata.refreshTokenKey())
      val idToken = sessionStore.fetch(mostRecentAvailableSessionMetadata.idTokenKey())
      val kid = sessionStore.fetch(mostRecentAvailableSessionMetadata.kidKey())
      if (refreshToken == null || idToken == null || kid == null) {
        // The missing names are collected in a fixed order, so a missing idToken and kid yield the
        // message suffix "idToken, kid".
        val missingMemberNames = sequence {
          yieldIfNull(refreshToken, "refreshToken")
          yieldIfNull(idToken, "idToken")
          yieldIfNull(kid, "kid")
        }.joinToString(separator = ", ")
        throw MediationRequiredError(
          code = ErrorCode.IDMR0001,
          message = "Session could not be constructed. " +
              "Values missing from session storage: $missingMemberNames"
        )
      }

      // The refresh token is stored as JSON of Token and decoded ignoring unknown keys; the ID
      // token is stored as its raw string.
      return SessionImpl(
        context,
        config,
        request,
        JsonKeys.ignoreUnknownKeys.decodeFromString(Token.serializer(), refreshToken),
        IDToken(idToken),
        keyStore,
        sessionStore,
        clientId,
        kid = kid,
        sessionMetadata = mostRecentAvailableSessionMetadata,
        coroutineScope = coroutineScope,
        httpClient = httpClient,
        telemetryTracer = telemetryTracer
      )
    } catch (e: NullPointerException) {
      // A NullPointerException anywhere in the build clears every key in the store, not just this
      // session's entries, so the caller must mediate again (IDMR0003).
      sessionStore.keys().forEach { sessionStore.remove(it) }
      throw MediationRequiredError(
        code = ErrorCode.IDMR0003,
        message = "Unexpected error during session build: a variable " +
            "returned null. Application's session storage cleared.",
        cause = e
      )
    } catch (e: UnrecoverableKeyException) {
      // Unable to fetch encryption key from device keystore
      keyStore.invalidateKeys(context)
      // Keys are invalidated in the keystore before the store is emptied, so the next session
      // starts with fresh keys and no stale entries (IDMR0004).
      sessionStore.keys().forEach { sessionStore.remove(it) }
      throw MediationRequiredError(
        code = ErrorCode.IDMR0004,
        message = "Keys could not be retrieved from the device's keystore. " +
            "Application's session storage cleared.",
        cause = e
      )
    }
  }

  /**
   * Persists a pending session's tokens and metadata, removes legacy credentials when migrating,
   * and returns a live session without the refresh check the stored-session path runs.
   */
  override suspend fun session(pending: PendingSession): Session {
    val span: Span =
      telemetryTracer.createSpan(SpanNames.PENDING_SESSION, SdkLevel.LOW_LEVEL, clientId)
    try {
      return withContext(OtelContext.current().asContextElement()) {
        span.makeCurrent().use {
          val encryptionKeys = findSession(pending, storage, SystemClock.INSTANCE, AndroidKeystore)

          // Only a legacy credential marked as migrating triggers clearing the two legacy
          // preference files; apply() schedules the writes asynchronously.
          pending.request.legacyCredential?.let {
            if (it.isMigrating) {
              span.addEvent("flowLegacyLoginSuccess")

              val legacySharedPreferences = context.getSharedPreferences(
                "jp.co.valvilio.sdtd.user.login_state",
                Context.MODE_PRIVATE
              )
              val userLegacySharedPreferences = context
                .getSharedPreferences("user_legacy", Context.MODE_PRIVATE)

              legacySharedPreferences.edit().clear().apply()
              userLegacySharedPreferences.edit().clear().apply()

              // The log line is written only when the tag is loggable at INFO, so nothing is
              // printed by default.
              if (Log.isLoggable("r10.auth.client", Log.INFO)) {
                Log.println(
                  Log.INFO,
                  "r10.auth.client",
                  "Legacy credentials used to mediate, removed old credentials"
                )
              }

              span.addEvent("flowLegacyLoginCredentialsRemoved")
            }
          }

          // The tokens are already saved by findSession before the configuration is awaited, so a
          // configuration failure here leaves them in storage.
          val sess = SessionImpl(
            context,
            awaitServiceConfiguration(),
            pending.request,
            pending.refreshToken,
            IDToken(pending.idToken),
            AndroidKeystore,
            storage,
            clientId,
            kid = pending.kid,
            sessionMetadata = encryptionKeys,
            coroutineScope = coroutineScope,
            httpClient = httpClient,
            telemetryTracer = telemetryTracer
          )
          span.setStatus(StatusCode.OK)
          sess
        }
      }
    } catch (e: Exception) {
      if (e is UserNotAuthenticatedException) {
        throw UserPresenceRequiredError(
          ErrorCode.IDUP0002,
          "User presence is required to convert a pending session",
          e
        ).traceException(span)
      }
      throw e.traceException(span)
    } finally {
      span.end()
    }
  }

  // Builds the metadata of a pending session and stores it together with its tokens
  internal fun findSession(
    pendingSession: PendingSession,
    storage: Storage,
    clock: Clock,
    keystorePlugin: SDKKeyStore
  ): SessionMetadata {
    // One metadata key serves both identifiers, the one from the ID token's core identity claims
    // and, only when a federated token exists, the one from its claims; otherwise that argument is
    // null.
    val metadataKey = keystorePlugin.getMetadataKey(context)
    return SessionMetadata(
      clientId,
      pendingSession.request.scopeWithOpenId(),
      identifier(
        IDToken(pendingSession.idToken),
        SessionMetadata.ID_TOKEN_CORE_IDENTITY_CLAIMS,
        metadataKey
      ),
      pendingSession.request.federatedToken?.let {
        identifier(
          it,
          SessionMetadata.CLAIMS_FOR_FEDERATED_TOKEN_HMAC,
          metadataKey
        )
      },
      clock.currentTimeMillis
    ).also {
      // Save the tokens and new metadata.
      storage.save(
        it.refreshTokenKey(),
        JsonKeys.ignoreUnknownKeys.encodeToString(Token.serializer(), pendingSession.refreshToken)
      )
      storage.save(it.idTokenKey(), pendingSession.idToken)
      storage.save(it.kidKey(), pendingSession.kid)
      storage.save(it.metadataKey(), JsonKeys.ignoreUnknownKeys.encodeToString(SessionMetadata.serializer(), it))

      // Idle sessions are invalidated only after the new session's four entries are written.
      invalidateIdleSessions(
        storage,
        this.clientId,
        keystorePlugin,
        pendingSession,
        context
      )
    }
  }

  /**
   * Launches mediation and returns without a session; the result is delivered through the
   * TokenRequestService pending intent and mediationOptions.complete. With no usable browser it
   * throws IDBN0001 before anything starts.
   */
  override suspend fun session(
    request: SessionRequest,
    fragmentActivity: FragmentActivity,
    mediationOptions: MediationOptions
  ) {
    val span: Span = telemetryTracer.createSpan(SpanNames.SESSION_WITH_MEDIATION, SdkLevel.LOW_LEVEL, clientId)
    try {
      withContext(OtelContext.current().asContextElement()) {
        span.makeCurrent().use {
          val browser = selectBrowser(context.packageManager)
            ?: throw BrowserNotFoundError(
              ErrorCode.IDBN0001,
              "Browser required to request a session is either not installed or disabled"
            ).logToSpan(span)
          startOpenIDConnectFlow(
            fragmentActivity,
            AuthService(browser),
            CustomTabManager(fragmentActivity, browser),
            request,
            mediationOptions
          )
          span.setStatus(StatusCode.OK)
        }
      }
    } catch (e: Exception) {
      throw e.traceException(span)
    } finally {
      span.end()
    }
  }

  /**
   * Maps the redirect URI to the intent sent to the token service: an "error" query parameter
   * yields an error intent, and otherwise the state must match.
   */
  private fun buildAuthorizationCallbackIntent(
    responseUri: Uri,
    authRequest: AuthorizationRequest
  ): Intent {
    if (responseUri.queryParameterNames.contains("error")) {
      return AuthorizationError.fromOAuthRedirect(responseUri).toIntent()
    }
    val res = AuthorizationResponse.Builder(authRequest).fromUri(responseUri).build()
    // A response carrying state when the request sent none counts as a mismatch; with request
    // state "a" and response "b" the next check fails; both null passes.
    if (authRequest.state == null && res.state != null) {
      return AuthorizationRequestError(
        ErrorCode.IDGA0012,
        "Response state param did not match request state"
      )
        .toIntent()
    }
    if (authRequest.state != null && authRequest.state != res.state) {
      return AuthorizationRequestError(
        ErrorCode.IDGA0012,
        "Response state param did not match request state"
      )
        .toIntent()
    }
    // The response intent also carries the raw redirect URI as its data.
    return res.toIntent().apply {
      data = responseUri
    }
  }

  /**
   * Reads serviceConfiguration without waiting, both for the default legacy service and for the
   * authorization request, so the configuration must already be loaded or IDSD0002 is thrown.
   */
  internal suspend fun startOpenIDConnectFlow(
    activity: FragmentActivity,
    authService: AuthService,
    customTabManager: CustomTabManager,
    request: SessionRequest,
    mediationOptions: MediationOptions,
    authHelper: AuthenticationHelper = AuthenticationHelper(),
    legacyCredentialEncryptionService: LegacyCredentialEncryptionService?
        = LegacyCredentialEncryptionService(serviceConfiguration, clientId, httpClient, telemetryTracer),
    keystore: SDKKeyStore = AndroidKeystore
  ) {
    val tokenRequestServiceIntent = Intent(activity, TokenRequestService::class.java)
    // The tracer is handed to TokenRequestService through a static setter before the service can
    // be started by the pending intent.
    TokenRequestService.setTelemetryTracer(telemetryTracer)

    // A new Ed25519 key pair is made for each flow; its kid goes to the token service and the pair
    // to the authorization request builder.
    val kpair = keystore.createEd25519KeyPair(context)

    tokenRequestServiceIntent.putExtras(
      Bundle().apply {
        putString("key_client_id", this@DefaultClient.clientId)

        // Add ephemeral pub key kid
        putString("key_ephemeral_kid", kpair.kid)

        // Add mediation complete pending intent
        putParcelable("key_pending_intent", mediationOptions.complete)

        // Add session request
        putString(
          "json",
          Json.encodeToString(SessionRequest.serializer(), request)
        )
      }
    )

    // The service pending intent uses request code 0, is mutable so fill-in data can be merged
    // when it is sent, and fires at most once.
    val tokenIntent = PendingIntent.getService(
      activity,
      0,
      tokenRequestServiceIntent,
      PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ONE_SHOT
    )

    val authRequest = authHelper.buildAuthorizationRequest(
      clientId,
      serviceConfiguration,
      request,
      activity,
      mediationOptions,
      legacyCredentialEncryptionService,
      kpair
    )
    // Requiring Prompt.NONE selects the non-interactive path: the authorization URL is fetched
    // over HTTP and no browser is shown.
    val noninteractiveFlow = mediationOptions.requiredPrompts.contains(Prompt.NONE)

    // Check if we need to make an additional request to get the intent
    if (noninteractiveFlow) {
      val span: Span = telemetryTracer.createSpan(
        SpanNames.AUTHORIZE,
        SdkLevel.LOW_LEVEL,
        clientId,
        request.idToken?.subject
      )
      try {
        val otelContext = OtelContext.current()
        withContext(otelContext.asContextElement()) {
          span.makeCurrent().use {
            val httpResponse = this@DefaultClient.httpClient.get(authRequest.toString()) {
              // The User-Agent is a slash followed by the client ID.
              header("User-Agent", "/${this@DefaultClient.clientId}")
              traceRequest(telemetryTracer.textMapPropagator(), span, telemetryTracer.isAllowSensitiveData)
            }
            val tracedResponse = httpResponse.traceResponse(span, telemetryTracer.isAllowSensitiveData)
            // Both a 2xx and a 302 continue to the Location header; any other status goes through
            // throwIfError.
            if (!tracedResponse.status.isSuccess() && tracedResponse.status.value != HttpStatusCode.Found.value) {
              tracedResponse.throwIfError()
            } else {
              val loc = tracedResponse.headers["Location"]?.let { Uri.parse(it) } ?: throw InvalidServerResponseError(
                ErrorCode.IDSR0002,
                "Missing location header in server response"
              ).logToSpan(span)

              // The Location redirect is checked like a browser redirect, and the current trace
              // context is injected so the token service can continue this trace.
              val intent = buildAuthorizationCallbackIntent(loc, authRequest)
              intent.injectOtelContext(telemetryTracer, otelContext)
              authHelper.postAuthorizationCallbackIntent(
                tokenIntent,
                activity,
                intent
              )
            }
          }
        }
      } catch (e: ResponseException) {
        // A ResponseException whose status is not 302 is converted with fromKtorError; a 302 is
        // rethrown as is after tracing.
        if (e.response.status.value != HttpStatusCode.Found.value) {
          throw e.fromKtorError().traceException(span)
        }
        throw e.traceException(span)
      } catch (e: URISyntaxException) {
        // An unparsable Location URI becomes IDSR0003.
        throw InvalidServerResponseError(
          ErrorCode.IDSR0003,
          "Location Header URI could not be parsed",
          e
        ).traceException(span)
      } catch (e: Exception) {
        throw e.traceException(span)
      } finally {
        span.end()
      }
      // Returning here keeps the non-interactive flow from also opening a custom tab.
      return
    }

    // Request with custom tabs
    val customTabsIntent = customTabManager.createTabBuilder(authRequest.toUri())
      .setToolbarColor(Color.BLACK)
      .build()
    customTabsIntent.intent.putExtra(
      Intent.EXTRA_REFERRER,
      Uri.parse("android-app://" + context.applicationContext.packageName)
    )
    // The same one-shot tokenIntent is passed for both intent parameters, together with the
    // current trace context.
    authService.performAuthorizationRequest(
      customTabsIntent,
      authRequest,
      activity,
      tokenIntent,
      tokenIntent,
      telemetryTracer,
      OtelContext.current()
    )
  }

  /**
   * Adds name to the enclosing sequence only when value is null; used to list missing stored
   * values.
   */
  private suspend fun <T> SequenceScope<String>.yieldIfNull(value: T, name: String) {
    if (value == null) {
      yield(name)
    }
  }

  /**
   * Non-suspending access that fails with IDSD0002 if the fetcher has no value yet.
   */
  override val serviceConfiguration: ServiceConfiguration
    get() = serviceConfigurationFetcher.valueOrNull()
      ?: throw ServiceDiscoveryError(
        ErrorCode.IDSD0002,
        "The service configuration was not available",
        "",
        null
      )

  /**
   * Only a thrown Error is wrapped as IDSD0001; exceptions from the fetcher propagate unchanged.
   */
  internal suspend fun awaitServiceConfiguration(): ServiceConfiguration = try {
    serviceConfigurationFetcher.awaitValue()
  } catch (e: Error) {
    throw ServiceDiscoveryError(
      ErrorCode.IDSD0001,
      "Failed to load service configuration while waiting for response",
      "",
      e
    )
  }

  /**
   * Skips the refresh when the session still has at least the configured share of its lifetime
   * left; otherwise it refreshes, and an InvalidSessionError becomes MediationRequiredError
   * IDMR0005.
   */
  private suspend fun refreshIfNeeded(sess: Session) {
    val span: Span = sess.telemetryTracer.createSpan(SpanNames.REFRESH_IF_NEEDED, SdkLevel.LOW_LEVEL)
    try {
      withContext(OtelContext.current().asContextElement()) {
        span.makeCurrent().use {
          if (sess.hasTtlPercentageLeft(storedSessionRefreshTtlPercentage)) {
            span.addEvent("flowSessionHasEnoughTtlLeft")
            span.endWithOk()
            return@use
          }
          try {
            sess.refreshIntelligently()
            span.endWithOk()
          } catch (t: InvalidSessionError) {
            throw MediationRequiredError(
              code = ErrorCode.IDMR0005,
              message = "Stored app session cannot be refreshed"
            ).logToSpan(span)
          }
        }
      }
    } catch (e: Exception) {
      throw e.traceException(span)
    } finally {
      span.end()
    }
  }
}
