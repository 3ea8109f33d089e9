package app.auth.session2

import app.dispatch2.SwitchedCallback
import app.flow2.LoginSession
import app.profile.models.CancelledException
import app.profile.models.LoginRequest
import app.profile.models.MediationWhenRequired
import app.profile.models.NeedsMediation
import app.profile.models.SessionFailure
import app.profile.models.UserInfo
import app.result.ApiResults
import com.google.android.gms.internal.measurement.F1_2
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import qf.a_2
import qf.c_2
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
import we.E_2
import we.e
import we.p

/**
 * Runs one login: opens a session, gathers the token and profile data, saves the resulting
 * UserInfo, and returns it as an ApiResults value instead of throwing.
 */
@Suppress("DEPRECATION")
class SessionLoginCoroutine(
    private val loginRequest: LoginRequest,
    private val dependencies: LoginSession,
    private val persistSession: Boolean,
    private val suppressErrorReport: Boolean,
) {
    private val logger: a_2 = c_2.a

    @Suppress("TooGenericExceptionCaught")
    suspend fun invoke(scope: E_2): ApiResults<UserInfo> {
        try {
            val session: Session = openSession()
            val artifacts: ArtifactResponse = session.artifacts(dependencies.artifacts)

            val accessToken =
                scope.e { ArtifactExchangeJob(artifacts, dependencies)() }
            val idToken =
                scope.e { BookmarkActionIdle(artifacts, dependencies)() }
            val membership =
                scope.e { BookmarkActionRemoved(dependencies, accessToken)() }
            val bonus =
                scope.e { BookmarkActionAdded(dependencies, accessToken)() }
            val bonusImage =
                scope.e { AccommodationContentKt(dependencies)() }
            val utmSource =
                scope.e { BookmarkActionState(dependencies, accessToken)() }
            val memberPoints =
                scope.e { BookmarkActionRemoveFailed(dependencies, accessToken)() }

            // The bonus image is attached only when a bonus is present; otherwise its result is
            // dropped.
            val userInfo: UserInfo = F1_2.g(
                session.idToken,
                idToken.v(),
                accessToken.v(),
                artifacts.raCookie,
                artifacts.rzCookie,
                membership.v(),
                bonus.v()?.copyWithBonusImage(
                    bonusImage.v(),
                ),
                memberPoints.v(),
                utmSource.v()
            )
            // Saved before BathroomType runs and before the Firebase user key is set, so both
            // follow the stored state.
            dependencies.userRepository.saveState(userInfo, persistSession)

            scope.p {
                BathroomType(
                    dependencies = dependencies,
                    userInfo = userInfo,
                )()
            }

            // The SFMC request is made only when a UTM source was returned.
            utmSource.v()?.let { utmSource ->
                SFMCSdk.requestSdk(SwitchedCallback(utmSource, 20))
            }

            dependencies.firebaseKeys.setUserKey(userInfo.userKey)

            return ApiResults.Success(userInfo)
        } catch (e: Exception) {
            // A cancellation or guest-login error becomes a failure without a logout; any other
            // error logs the user out.
            return when (e) {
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
                    // An error report is requested unless suppressErrorReport is set.
                    dependencies.userRepository.logout(!suppressErrorReport)
                    logger.o("Login")
                    logger.f(e)
                    ApiResults.Failure(error = e)
                }
            }
        }
    }

    private suspend fun openSession(): Session {
        // NeedsMediation always mediates through its activity; MediationWhenRequired first tries
        // with no mediation and no activity.
        val mediationOptions = when (loginRequest) {
            is NeedsMediation -> SessionMediationOptions(
                mode = MediationMode.ALWAYS,
                activity = loginRequest.activity,
                allowLoginAsGuest = loginRequest.allowLoginAsGuest,
            )

            is MediationWhenRequired -> SessionMediationOptions(
                mode = MediationMode.NEVER,
                allowLoginAsGuest = loginRequest.allowLoginAsGuest(),
            )
        }

        try {
            return dependencies.sessionProvider.session(mediationOptions)
        } catch (e: Exception) {
            // These two are rethrown unchanged so invoke can map them; only other errors reach the
            // legacy fallback.
            when (e) {
                is UserCancelledError -> throw e
                is GuestLoginError -> throw e
            }

            logger.o("Login")
            logger.n(e)

            // Without mediation, retry the session with the legacy credentials
            when (loginRequest) {
                is NeedsMediation -> throw IllegalStateException("Mediation Failed ?")
                is MediationWhenRequired -> {
                    logger.o("Login")
                    logger.h("Getting legacy creds...")

                    // With no legacy credential the login fails, and invoke's general branch logs
                    // the user out.
                    val credential = LegacyCredential.reap(dependencies.context)
                        ?: throw IllegalStateException("No existing credentials")
                    val request = dependencies.sessionProvider.defaultSessionRequest.copy(
                        credential = credential,
                    )
                    // The retry allows mediation whenever required, using the request's activity.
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
