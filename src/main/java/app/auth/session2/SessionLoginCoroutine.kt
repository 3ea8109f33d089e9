/*
 * Runs one login: it opens an auth session, reads its artifacts, then starts several async jobs in
 * the caller's scope whose results together build a UserInfo. The saved UserInfo then drives a
 * background token exchange, the marketing SDK profile id and the Firebase user key before Success
 * is returned. A failure anywhere on that path is mapped in one catch block to a rethrow, a plain
 * Failure, or a logout plus Failure. Session opening falls back to legacy credentials only when
 * mediation was not demanded.
 */
package app.auth.session2

import app.flow2.LoginSession
import app.profile.models.CancelledException
import app.profile.models.LoginRequest
import app.profile.models.MediationWhenRequired
import app.profile.models.NeedsMediation
import app.profile.models.SessionFailure
import app.profile.models.UserInfo
import app.result.ApiResults
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import timber.log.Timber
import r10.one.auth.ArtifactResponse
import r10.one.auth.GuestLoginError
import r10.one.auth.LegacyCredential
import r10.one.auth.Session
import r10.one.auth.UserCancelledError
import r10.one.auth.compatibility.rem.reap
import r10.one.auth.raCookie
import r10.one.auth.rzCookie
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import r10.one.auth.idtoken.claims.name
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each instance holds one request; persistSession goes straight to saveState, while
 * suppressErrorReport is inverted before being passed to logout.
 */
@Suppress("DEPRECATION")
class SessionLoginCoroutine(
    private val loginRequest: LoginRequest,
    private val dependencies: LoginSession,
    private val persistSession: Boolean,
    private val suppressErrorReport: Boolean,
) {
    private val logger = Timber

    /**
     * The async jobs are children of the given scope, not of this call, and each await rethrows
     * its job's exception into the catch below.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun invoke(scope: CoroutineScope): ApiResults<UserInfo, Exception> {
        try {
            val session: Session = openSession()
            val artifacts: ArtifactResponse = session.artifacts(dependencies.artifacts)

            // The Deferred itself is handed to the later token jobs, so they start at once and
            // wait on the access token inside their own work.
            val accessToken =
                scope.async { ArtifactExchangeJob(artifacts, dependencies).run() }
            val idToken =
                scope.async { dependencies.cookieSession(artifacts) }
            val membership =
                scope.async { dependencies.tokenRefresh(accessToken) }
            val bonus =
                scope.async { dependencies.tokenExchange(accessToken) }
            // tokenLookup needs no token, so it runs fully in parallel with the exchange.
            val bonusImage =
                scope.async { dependencies.tokenLookup() }
            val utmSource =
                scope.async { dependencies.tokenRevoke(accessToken) }
            val memberPoints =
                scope.async { dependencies.tokenFetch(accessToken) }

            // Arguments are awaited in order, so the first failed job met here decides the
            // exception. An email claim that is not a String becomes null. If bonus yields null,
            // branoNex is null and bonusImage is never awaited.
            val userInfo: UserInfo = UserInfo(
                session.idToken.claims["email"] as? String,
                session.idToken.name?.displayName,
                idToken.await(),
                accessToken.await(),
                artifacts.raCookie,
                artifacts.rzCookie,
                membership = membership.await(),
                branoNex = bonus.await()?.copyWithBonusImage(
                    bonusImage.await(),
                ),
                memberPoints = memberPoints.await(),
                userKey = utmSource.await()
            )
            // Saved before TokenExchangeJob runs and before the Firebase user key is set, so both
            // follow the stored state.
            dependencies.userRepository.saveState(userInfo, persistSession)

            // Launched without being joined, so this job may still be running after Success
            // returns, and its errors never reach the catch below.
            scope.launch {
                TokenExchangeJob(
                    loginUseCase = dependencies,
                    token = userInfo,
                ).run()
            }

            // Awaiting a completed Deferred again returns the same value; when it is null the SDK
            // is not touched at all.
            utmSource.await()?.let { utmSource ->
                SFMCSdk.requestSdk { sdk ->
                    sdk.identity.setProfileId(utmSource)
                    sdk.mp(PushReadyListener)
                }
            }

            // Uses the same value as the profile id above, but is called even when that value is
            // null.
            dependencies.firebaseKeys.setUserKey(userInfo.userKey)

            return ApiResults.Success(userInfo)
        } catch (e: Exception) {
            // A cancelled coroutine (the caller's scope ended) is rethrown; a user cancellation or
            // guest-login error becomes a failure without a logout; any other error logs the user
            // out.
            return when (e) {
                is CancellationException -> throw e

                is UserCancelledError -> ApiResults.Failure(
                    CancelledException(
                        e.message,
                        e.cause
                    )
                )

                is GuestLoginError -> ApiResults.Failure(
                    SessionFailure(
                        e.message,
                        e.cause
                    )
                )

                else -> {
                    // Runs before the error is logged; suppressErrorReport true passes false here.
                    dependencies.userRepository.logout(!suppressErrorReport)
                    logger.tag("Login")
                    logger.e(e)
                    ApiResults.Failure(error = e)
                }
            }
        }
    }

    private suspend fun openSession(): Session {
        // NeedsMediation always shows UI on its activity; MediationWhenRequired first tries with
        // mode NEVER and no activity.
        val mediationOptions = when (loginRequest) {
            is NeedsMediation -> SessionMediationOptions(
                mode = MediationMode.ALWAYS,
                activity = loginRequest.activity,
                allowLoginAsGuest = loginRequest.allowLoginAsGuest,
            )

            is MediationWhenRequired -> SessionMediationOptions(
                mode = MediationMode.NEVER,
                allowLoginAsGuest = loginRequest.allowLoginAsGuest,
            )
        }

        try {
            return dependencies.sessionProvider.session(mediationOptions)
        } catch (e: Exception) {
            // These are rethrown unchanged so invoke can map them; only other errors reach the
            // legacy fallback.
            when (e) {
                is CancellationException -> throw e
                is UserCancelledError -> throw e
                is GuestLoginError -> throw e
            }

            // Only a warning, since the legacy path below may still produce a session.
            logger.tag("Login")
            logger.w(e)

            // Without mediation, retry the session with the legacy credentials
            when (loginRequest) {
                is NeedsMediation -> throw IllegalStateException("Mediation Failed ?")
                is MediationWhenRequired -> {
                    logger.tag("Login")
                    logger.d("Getting legacy creds...")

                    // A missing legacy credential raises IllegalStateException, which invoke
                    // treats as a general error and logs the user out.
                    val credential = LegacyCredential.reap(dependencies.context)
                        ?: throw IllegalStateException("No existing credentials")
                    // Only legacyCredential differs from the provider's default request.
                    val request = dependencies.sessionProvider.defaultSessionRequest.copy(
                        legacyCredential = credential,
                    )
                    // Errors from this second attempt are not caught here and go straight to
                    // invoke's mapping.
                    return dependencies.sessionProvider.session(
                        mediationOptions = SessionMediationOptions(
                            mode = MediationMode.WHENEVER_REQUIRED,
                            activity = loginRequest.activity,
                        ),
                        request = request,
                    )
                }
            }
        }
    }

}
