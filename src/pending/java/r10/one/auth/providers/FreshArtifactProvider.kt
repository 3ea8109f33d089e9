package r10.one.auth.providers

import com.google.android.gms.internal.measurement.D1_2
import io.opentelemetry.api.trace.Span
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import java.io.Closeable
import kotlin.collections.unsigned.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import r10.one.auth.ExpiringArtifact
import r10.one.auth.FailedConditionError
import r10.one.auth.GuestLoginError
import r10.one.auth.NetworkError
import r10.one.auth.Session
import r10.one.auth.UserCancelledError
import r10.one.auth.lastMediatedSecondsAgo
import r10.one.auth.fetchers.ArtifactDescriptor
import r10.one.auth.fetchers.ArtifactFetcher
import r10.one.auth.internal.Log
import r10.one.auth.internal.secondsLeft
import r10.one.auth.internal.splitToPair
import r10.one.auth.internal.ttlPercentageLeft
import r10.one.auth.internal.coroutines.RetryResult
import r10.one.auth.internal.coroutines.StopRetryException
import r10.one.auth.internal.coroutines.asFailureResult
import r10.one.auth.internal.coroutines.asSuccessResult
import r10.one.auth.internal.coroutines.compress
import r10.one.auth.internal.coroutines.getOrThrow
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.internal.coroutines.onFailure
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.session.SessionProvider
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.logToSpan
import r10.one.auth.telemetry.traceException

/**
 * Base class for providers that keep an [ExpiringArtifact] fresh.
 *
 * A background job serves artifact state change requests and fetches the artifact again when needed.
 *
 * - [getArtifact] returns the most up-to-date artifact we have, or null.
 *
 * - [artifact] waits for a valid artifact when the cache is empty, the cached artifact is about to expire,
 * or the provider has been requested with [MediationMode.ALWAYS].
 */
internal abstract class FreshArtifactProvider<A: ExpiringArtifact, F: ArtifactFetcher<A>>(
    options: FreshArtifactOptions<A, F>
): ArtifactProvider<A>, Closeable {
    var span: Span? = null
    private val sessionProvider: SessionProvider = options.sessionProvider
    val fetcher: F = options.fetcher

    private val coroutineScope = sessionProvider.coroutineScope
    internal val refreshTtlPercentage = options.refreshTtlPercentage
    private val minSecondsBeforeBlockingRefresh = options.minSecondsBeforeBlockingRefresh
    private val clientId = options.sessionProvider.clientId
    val _descriptor: ArtifactDescriptor<A> = options.fetcher.descriptor
    private val tracer = options.sessionProvider.telemetryTracer

    /**
     * Defines whether we already attempted to retrieve this artifact.
     *
     * - `None` means no artifact has been retrieved yet.
     * - `Valid` contains the retrieved artifact.
     * - `Error` means fetching the artifact failed.
     * - `RequireMediation` means additional user interaction is required.
     */
    sealed class ArtifactState<out A: ExpiringArtifact> {
        fun getTypeString(): String {
            return when(this) {
                is None -> "None"
                is Error -> "Error $throwable"
                is Valid -> "Valid"
                is RequireMediation -> "RequireMediation $throwable"
            }
        }

        /** The initial state. */
        object None : ArtifactState<Nothing>()

        /**
         * A valid artifact was retrieved.
         * @param artifact The valid artifact (previously fetched).
         */
        data class Valid<A: ExpiringArtifact>(
            val artifact: A,
            val sourceSession: Session
        ) : ArtifactState<A>()

        /**
         * Something went awry.
         * @param throwable The error that ocurred.
         */
        data class Error(val throwable: Throwable) : ArtifactState<Nothing>()

        /**
         * The artifact is not valid. Additional user interaction is required.
         * @param throwable The error that ocurred.
         */
        data class RequireMediation(val throwable: Throwable) : ArtifactState<Nothing>()
    }

    internal sealed class ArtifactStateChangeRequest {
        /**
         * This mediation is passed on to the session provider when the request leads to a fetch.
         */
        abstract val mediation: SessionMediationOptions

        /**
         * Fetches again only when the current state requires it.
         */
        object UpdateIfNeeded : ArtifactStateChangeRequest() {
            /**
             * UpdateIfNeeded never mediates, so it only refreshes when the state calls for it.
             */
            override val mediation: SessionMediationOptions
                get() = SessionMediationOptions.NO_MEDIATION
            override fun toString(): String = "UpdateIfNeeded"
        }

        /**
         * Used to invoke mediation when needed.
         */
        data class UpdateWithMediation(override val mediation: SessionMediationOptions) : ArtifactStateChangeRequest() {
            override fun toString(): String = "UpdateWithMediation(mode=${mediation.mode})"
        }

        /**
         * Always fetches again.
         */
        data class ForceRefresh(override val mediation: SessionMediationOptions) : ArtifactStateChangeRequest() {
            override fun toString(): String = "ForceRefresh(mode=${mediation.mode})"
        }
    }

    /**
     * This is the published state. The fetch loop writes it, and an ALWAYS request also resets it
     * to None.
     */
    val artifactState = MutableStateFlow<ArtifactState<A>>(ArtifactState.None)
    private val artifactStateChannel: Channel<ArtifactStateChangeRequest> = D1_2.a(5, 6, null)
    private val artifactStateSend: SendChannel<ArtifactStateChangeRequest> = artifactStateChannel
    private val artifactStateInbox: ReceiveChannel<ArtifactStateChangeRequest> =
        artifactStateChannel.compress(
            coroutineScope = coroutineScope,
            filter = { it.mediation }
        )

    /**
     * Main loop, running until [close] is called.
     *
     * On every iteration, this waits for a new artifact state change request, checks whether we need to refresh
     * and, if so, fetches the artifact. The outcome is published in [artifactState]; failures are published
     * as [ArtifactState.Error].
     */
    private val fetchJob = coroutineScope.launch(Dispatchers.Default) {
        // Level 3 is android.util.Log.DEBUG, and the message is built only when that level is
        // enabled for this tag.
        if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
            a_2.A(3, "[${_descriptor.humanizedName}] Starting initial fetch", "", "r10.one.auth.providers")
        }
        // The first publication is None, so waiters suspend until the first fetch completes.
        var currentState: ArtifactState<A> = ArtifactState.None
        artifactState.value = currentState
        requireNotNull(artifactStateInbox) { "Artifact state inbox was null" }
        while (true) {
            val request = artifactStateInbox.receive()
            span?.addEvent("flowInboxReceivedNewRequest")
            val shouldRefresh = shouldRefresh(currentState, request)
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                a_2.A(
                    3,
                    "[${_descriptor.humanizedName}] Artifact change request: $request. Will refresh: $shouldRefresh",
                    "",
                    "r10.one.auth.providers"
                )
            }
            // INVALIDATE resets only the loop's local state. artifactState keeps the old value
            // until the fetch below finishes and publishes its result.
            if (shouldRefresh == ShouldRefreshResult.INVALIDATE) {
                currentState = ArtifactState.None
            }
            // When the request is ignored, nothing is fetched and artifactState is left untouched.
            if (shouldRefresh == ShouldRefreshResult.IGNORE) {
                continue
            }
            val fetchedState = retryFetch(request.mediation)
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                a_2.A(
                    3,
                    "[${_descriptor.humanizedName}] Updated to ${fetchedState.getTypeString()}",
                    "",
                    "r10.one.auth.providers"
                )
            }
            currentState = fetchedState
            artifactState.value = currentState
        }
    }

    /**
     * This returns an artifact if the stored state holds a valid one.
     * @return the artifact, or null if there is none or its source session was revoked (a refresh is then requested).
     */
    override fun getArtifact(): A? {
        return when (val state = artifactState.value) {
            is ArtifactState.None -> null
            is ArtifactState.Valid -> {
                // A revoked source session hides the artifact and asks the loop to fetch again.
                // The loop then invalidates its state because the session is revoked.
                if (state.sourceSession.revoked) {
                    if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                        a_2.A(
                            3,
                            "[${_descriptor.humanizedName}] (Invalidated) Requesting refresh without mediation",
                            "",
                            "r10.one.auth.providers"
                        )
                    }
                    requestArtifactStateChange(ArtifactStateChangeRequest.UpdateIfNeeded)
                    null
                } else {
                    state.artifact
                }
            }
            is ArtifactState.Error -> null
            is ArtifactState.RequireMediation -> null
        }
    }

    /**
     * Returns a valid artifact, waiting for a fetch with the given [mediation] when none is cached,
     * the cached one is about to expire, or mediation is always required.
     */
    override suspend fun artifact(mediation: SessionMediationOptions): Result<A> {
        // Each call replaces the shared span, which the fetch loop and the retry helpers also read
        // for events and error logging.
        val callSpan = tracer.createSpan(SpanNames.FRESH_ARTIFACT, SdkLevel.HIGH_LEVEL, clientId, autocontext = true)
        span = callSpan
        return try {
            // This carries the current OpenTelemetry context into the coroutine, so it survives
            // the switch to the IO dispatcher below.
            withContext(Context.current().asContextElement()) {
                waitForValidArtifactSafe(mediation)
            }
        } catch (exception: Exception) {
            // Exceptions are returned as a failed Result, never thrown. The finally block ends the
            // span on every path.
            Result.failure(traceException(exception, callSpan))
        } finally {
            callSpan?.end()
        }
    }

    /**
     * Requests a new artifact when needed and waits for it, or returns the cached one if it doesn't expire soon.
     */
    private suspend fun waitForValidArtifactSafe(mediation: SessionMediationOptions): Result<A> {
        if (mediation.mode == MediationMode.ALWAYS) {
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                a_2.A(
                    3,
                    "[${_descriptor.humanizedName}] This request will mediate, because ALWAYS mediation is requested. ",
                    "",
                    "r10.one.auth.providers"
                )
            }
            // The cached state is cleared before the request is sent, so the waiter below can't
            // return the artifact that was cached before this call.
            artifactState.value = ArtifactState.None
            requestArtifactStateChange(ArtifactStateChangeRequest.UpdateWithMediation(mediation))
            span?.addEvent("flowWaitWithAlwaysMediation")
            return waitForValidArtifactSafe {
                // Only an artifact from a session mediated within the last 30 seconds is accepted,
                // which in practice means one mediated for this request.
                !it.sourceSession.revoked && it.sourceSession.lastMediatedSecondsAgo < 30L
            }
        }
        val cached = getArtifact()
        if (cached != null && cached.expiresSoon()) {
            // artifact is about to expire, so a new one is requested
            // with the given mediation mode. we need to wait until it's valid.
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                a_2.A(
                    3,
                    "[${_descriptor.humanizedName}] Artifact found in cache, but is about to expire. Updating this artifact using" +
                            "mediation mode = ${mediation.mode}",
                    "",
                    "r10.one.auth.providers"
                )
            }
            requestArtifactStateChange(ArtifactStateChangeRequest.UpdateWithMediation(mediation))
            span?.addEvent("flowWaitWithArtifactAboutToExpire")
            return waitForValidArtifactSafe { !it.sourceSession.revoked && !it.artifact.expiresSoon() }
        }  else if (cached != null) {
            // the cached artifact doesn't expire soon, so it can be returned.
            listener?.logReceived("[${_descriptor.humanizedName}] Retrieving artifact from cache")
            span?.addEvent("flowWaitReturnCachedArtifact")
            return Result.success(cached)
        } else {
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                a_2.A(
                    3,
                    "[${_descriptor.humanizedName}] Artifact not found yet, retrieving a new artifact using mediation mode = ${mediation.mode}",
                    "",
                    "r10.one.auth.providers"
                )
            }
            requestArtifactStateChange(ArtifactStateChangeRequest.UpdateWithMediation(mediation))
            span?.addEvent("flowWaitGettingNewArtifactSinceNoneWasFound")
            return waitForValidArtifactSafe { !it.sourceSession.revoked }
        }
    }

    /**
     * Runs [waitForValidArtifact] on the IO dispatcher.
     */
    private suspend inline fun waitForValidArtifactSafe(
        crossinline isValid: (ArtifactState.Valid<A>) -> Boolean
    ): Result<A> = withContext(Dispatchers.IO) {
        // Waiting runs on the IO dispatcher because the fetch loop itself runs on Default.
        waitForValidArtifact(isValid)
    }

    /**
     * Waits for the next state other than None. A valid artifact accepted by [isValid] is returned,
     * a rejected one triggers a refresh, and error states are returned as failures.
     */
    private suspend inline fun waitForValidArtifact(isValid: (ArtifactState.Valid<A>) -> Boolean): Result<A> {
        while (true) {
            // StateFlow always holds a value, so first() returns at once if the current state
            // isn't None. It suspends only while the state is None.
            val savedState = artifactState.filter { it !is ArtifactState.None }.first()
            // None can't reach this when because of the filter above. Its branch exists only to
            // make the when exhaustive.
            when (savedState) {
                is ArtifactState.Valid<A> -> {
                    if (isValid(savedState)) {
                        span?.addEvent("flowValidArtifact")
                        return Result.success(savedState.artifact)
                    } else {
                        // A rejected artifact asks for a refresh without mediation, and the loop
                        // then waits for the next state.
                        requestArtifactStateChange(ArtifactStateChangeRequest.UpdateIfNeeded)
                    }
                }
                // Considered invalid states
                is ArtifactState.None -> Unit
                is ArtifactState.Error -> {
                    span?.addEvent("flowArtifactInvalidWithError")
                    return Result.failure(logToSpan(savedState.throwable, span))
                }
                is ArtifactState.RequireMediation -> {
                    span?.addEvent("flowArtifactInvalidWithMediation")
                    return Result.failure(logToSpan(savedState.throwable, span))
                }
            }
        }
    }

    /**
     * Whether fewer than the configured minimum seconds are left before this artifact expires.
     */
    internal fun ExpiringArtifact.expiresSoon(): Boolean {
        // Example: with minSecondsBeforeBlockingRefresh = 60, an artifact with 45 seconds left
        // expires soon, and one with 90 left does not.
        return secondsLeft < minSecondsBeforeBlockingRefresh
    }

    /**
     * Sends a state change request to the fetch loop without suspending.
     * Throws if the channel has been closed.
     */
    internal fun requestArtifactStateChange(request: ArtifactStateChangeRequest) {
        // trySend never suspends, so this is safe to call from non-suspending code such as
        // getArtifact. Only a closed channel throws. A send that fails on an open channel is not
        // reported.
        artifactStateSend.trySend(request)
            .onClosed { cause ->
                throw traceException(IllegalStateException("Artifact State Channel should not be closed", cause), span)
            }
    }

    // region: Internal: Fetching
    /**
     * Fetches the artifact with [singleFetchAttempt], trying up to three times with a 500 ms pause
     * after errors other than [StopRetryException], [NetworkError], [GuestLoginError] and [UserCancelledError].
     *
     * This does not throw: failures are returned as [ArtifactState.Error].
     */
    private suspend inline fun retryFetch(
        mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION
    ): ArtifactState<A> {
        // The label used in listener messages is the part of humanizedName split off before '@'.
        val label = _descriptor.humanizedName.splitToPair('@').first
        val fetchResult = runCatching {
            if (android.util.Log.isLoggable("r10.one.auth.providers", 3)) {
                android.util.Log.println(
                    3,
                    "r10.one.auth.providers",
                    "[${_descriptor.humanizedName}] Trying to fetch artifact"
                )
            }
            listener?.logReceived("[$label] Trying to fetch artifact")
            var attempt = 1
            var retryResult: RetryResult<*>
            while (true) {
                // Attempts are counted from 1. Only later attempts mention the 500 ms pause that
                // came before them.
                val message = if (attempt == 1) "* [$label] Logic try $attempt"
                else "* [$label] Logic try $attempt after 500 ms"
                listener?.logReceived(message)
                if (android.util.Log.isLoggable("r10.one.auth.retry", 3)) {
                    android.util.Log.println(3, "r10.one.auth.retry", message)
                }
                try {
                    retryResult = singleFetchAttempt(mediation).asSuccessResult()
                    break
                } catch (e: StopRetryException) {
                    retryResult = e.wrapped.asFailureResult()
                    break
                } catch (e: NetworkError) {
                    retryResult = e.asFailureResult()
                    break
                } catch (e: GuestLoginError) {
                    retryResult = e.asFailureResult()
                    break
                } catch (e: UserCancelledError) {
                    retryResult = e.asFailureResult()
                    break
                } catch (e: Exception) {
                    // Attempts 1 and 2 are retried after a 500 ms pause. An error on attempt 3 is
                    // kept as the failure, so a run waits at most 1000 ms between at most three
                    // fetches.
                    if (attempt >= 3) {
                        retryResult = e.asFailureResult()
                        break
                    }
                }
                delay(500L)
                attempt++
            }
            // getOrThrow rethrows the failure inside runCatching, where it ends up as
            // fetchResult's exception.
            retryResult.onFailure {
                listener?.logReceived("[$label] final error (capture). exception $it")
            }.getOrThrow() as ArtifactState<A>
        }
        fetchResult.exceptionOrNull()?.let { failure ->
            val traced = logToSpan(failure, span)
            // Level 5 is android.util.Log.WARN.
            if (android.util.Log.isLoggable("r10.one.auth.providers", 5)) {
                a_2.A(
                    5,
                    "[${_descriptor.humanizedName}] Unable to fetch artifact (top-level)",
                    traced?.let { Log.stackTraceAsString(it) } ?: "",
                    "r10.one.auth.providers"
                )
            }
        }
        // No exception leaves this function. Any failure becomes ArtifactState.Error, so the loop
        // keeps running and waiters receive the error.
        return fetchResult.getOrElse { ArtifactState.Error(logToSpan(it, span)) }
    }

    private fun shouldRefresh(currentState: ArtifactState<A>, changeRequest: ArtifactStateChangeRequest): ShouldRefreshResult {
        if (changeRequest is ArtifactStateChangeRequest.ForceRefresh) return ShouldRefreshResult.REFRESH
        // ALWAYS mediation refreshes whatever the current state is, even a fresh valid artifact.
        if (changeRequest.mediation.mode == MediationMode.ALWAYS) return ShouldRefreshResult.REFRESH
        when (currentState) {
            is ArtifactState.None -> return ShouldRefreshResult.REFRESH
            is ArtifactState.Valid -> {
                if (currentState.sourceSession.revoked) {
                    return ShouldRefreshResult.INVALIDATE
                }
                val artifact = currentState.artifact
                // With refreshTtlPercentage 100 or more, a valid artifact is never ignored, so
                // every request fetches again. Example with 50: 60% TTL left and not expiring soon
                // is ignored, while 40% left refreshes.
                if (refreshTtlPercentage < 100) {
                    if (artifact.ttlPercentageLeft >= refreshTtlPercentage && !artifact.expiresSoon()) {
                        return ShouldRefreshResult.IGNORE
                    }
                }
            }
            is ArtifactState.Error,
            is ArtifactState.RequireMediation -> return ShouldRefreshResult.REFRESH
        }
        return ShouldRefreshResult.REFRESH
    }

    /**
     * This is the result of shouldRefresh. IGNORE skips the request, and REFRESH fetches without
     * resetting the loop's state.
     */
    enum class ShouldRefreshResult {
        IGNORE,
        REFRESH,
        /**
         * This is the same as [REFRESH], however the fetch loop's current state is first reset to [ArtifactState.None].
         */
        INVALIDATE
    }

    /**
     * Gets a session for [mediation] and fetches the artifact with a 60 second timeout.
     */
    private suspend inline fun singleFetchAttempt(
        mediation: SessionMediationOptions
    ): ArtifactState<A> = trackMediationRequired {
        val session = sessionProvider.session(mediation)
        // The timeout covers only the fetch, not session retrieval. Its
        // TimeoutCancellationException is an Exception, so it is retried like other errors.
        withTimeout(60_000L) {
            ArtifactState.Valid(fetcher.fetch(session), session)
        }
    }

    /**
     * Runs [block], turning a [FailedConditionError] into a [StopRetryException] so that it isn't retried.
     */
    private inline fun trackMediationRequired(block: () -> ArtifactState<A>): ArtifactState<A> {
        // Wrapping FailedConditionError in StopRetryException makes the retry loop stop after the
        // first attempt.
        return try {
            block()
        } catch (e: FailedConditionError) {
            throw StopRetryException(e)
        }
    }
    // endregion

    override fun close() {
        // This stops the fetch loop. The request channel is not closed here.
        fetchJob.cancel()
    }
}
