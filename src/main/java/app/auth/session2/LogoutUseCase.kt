/*
 * Logs the user out in a fixed order. On the IO dispatcher it launches and awaits the access-token
 * lambda, then marks the device unregistered. It then logs the session out and disables push
 * messaging. If the session logout fails, the session is invalidated instead, and the cache is
 * cleared either way. Exceptions from the IO block, the session lookup, invalidation or cache
 * clearing give a Failure result. The user repository is logged out on every path.
 */
package app.auth.session2

import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.branonex.AccessTokenService
import app.result.ApiResults
import timber.log.Timber
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.session.SessionProvider

class LogoutUseCase(
    private val sessionProvider: SessionProvider,
    internal val userRepository: AuthSessionManager,
    internal val profileApiClient: AccessTokenService,
    internal val deviceLoginRepository: DeviceLoginStore,
    private val cacheRepository: CacheRepository
) {

    suspend fun logout(): ApiResults<Unit, TravelError> {
        return try {
            withContext(Dispatchers.IO) {
                // join() suspends until the launched job finishes, so registration is reset only
                // after that job ends.
                LaunchAccessTokenLambda(this@LogoutUseCase).run { launchAccessToken() }.join()
                deviceLoginRepository.setRegistered(false)
            }
            val session = sessionProvider.session(SessionMediationOptions(MediationMode.NEVER))
            try {
                // If this throws, the push-disable request below is skipped as well.
                session.logout()
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        it.pushMessageManager.disablePush()
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Log out failed, invalidating session")
                // catch exception and invalidate session
                session.invalidate()
            } finally {
                // clear cache
                cacheRepository.clearCache()
            }
            // always return success for all user
            ApiResults.Success(Unit)
        } catch (ex: Exception) {
            Timber.w(ex, "Cannot retrieve session")
            ApiResults.Failure(TravelError.Other(ex))
        } finally {
            userRepository.logout(true)
        }
    }

}
