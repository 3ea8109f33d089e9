/*
 * Holds the dependencies a login sync needs and starts that sync. getAccessToken builds a
 * NeedsMediation from the activity and calls syncUser, which delegates to the companion syncUser.
 * That function switches to Dispatchers.IO and invokes a SessionLoginCoroutine given the mediation
 * and this instance, so the coroutine reads the fields below.
 */
package app.flow2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.auth.session2.AuthConfigurer
import app.auth.session2.SessionLoginCoroutine
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.models.NeedsMediation
import app.profile.models.UserInfo
import app.result.ApiResults
import app.branonex.AccessTokenService
import r10.one.auth.session.SessionProvider
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import r10.one.auth.ArtifactRequest

/**
 * The login dependencies (the login role of a class the decompiler merged; the other roles stand in
 * MergedSlots): what SessionLoginCoroutine and its jobs read.
 */
class LoginSession {
    val context: Context
    val sessionProvider: SessionProvider
    val userRepository: AuthSessionManager
    val profileClient: AccessTokenService
    val tokenConfig: IdSDKExchangeTokenConfiguration
    val firebaseKeys: FirebaseCustomKeys
    val deviceRepository: DeviceLoginStore
    /**
     * The one field not taken from a parameter; the constructor derives it.
     */
    val artifacts: ArtifactRequest

    /**
     * Parameter names differ from the fields they fill: for example, profileAPIClient goes to
     * profileClient and deviceLoginRepository goes to deviceRepository.
     */
    constructor(
        context: Context,
        sessionProvider: SessionProvider,
        userRepository: AuthSessionManager,
        profileAPIClient: AccessTokenService,
        idSDKExchangeTokenConfiguration: IdSDKExchangeTokenConfiguration,
        firebaseCustomKeys: FirebaseCustomKeys,
        deviceLoginRepository: DeviceLoginStore,
    ) {
        this.context = context
        this.sessionProvider = sessionProvider
        this.userRepository = userRepository
        this.profileClient = profileAPIClient
        this.tokenConfig = idSDKExchangeTokenConfiguration
        this.firebaseKeys = firebaseCustomKeys
        this.deviceRepository = deviceLoginRepository
        // Kept last because AuthConfigurer receives this instance before the constructor ends, so
        // any field it reads must already be assigned.
        this.artifacts = r10.one.auth.artifacts(AuthConfigurer(this, 0))
    }

    /**
     * Instance form of the companion function; the result is passed through unchanged.
     */
    suspend fun syncUser(needsMediation: NeedsMediation): ApiResults<UserInfo, Exception> =
        syncUser(this, needsMediation)

    /**
     * The signed-in user's token after a login sync from [activity] (no guest login); null when the
     * sync fails (written from its caller, the review gallery's like).
     */
    suspend fun getAccessToken(activity: AppCompatActivity): AccessToken? =
        (syncUser(NeedsMediation(activity, false)) as? ApiResults.Success)?.value?.accessToken

    companion object {
        /**
         * Also exposes the function to Java callers as a static method of LoginSession.
         */
        @JvmStatic
        suspend fun syncUser(session: LoginSession, needsMediation: NeedsMediation): ApiResults<UserInfo, Exception> =
            withContext(Dispatchers.IO) { SessionLoginCoroutine(needsMediation, session, true, false).invoke(this) }
    }
}
