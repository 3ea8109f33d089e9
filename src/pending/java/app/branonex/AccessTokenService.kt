package app.branonex

import app.profile.models.MemberPoints
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken

/**
 * The app's account service as the login code calls it: exchanges an identity exchange token for
 * the app's access token, logs in to the omni service, registers or removes the device for push,
 * and reads the member's points. Written from its callers (AuthSessionManager, LogoutUseCase,
 * LoginSession, TokenExchangeJob, LaunchAccessTokenLambda, TokenFetchSuspend).
 */
interface AccessTokenService {
    suspend fun fetchAccessToken(exchangeToken: String): ApiResults<AccessToken, TravelError>

    suspend fun omniLogin(memberId: String, idSession: String): ApiResults<OmniLoginResponse, TravelError>

    suspend fun updateWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError>

    suspend fun deleteWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError>

    suspend fun fetchUserPoint(accessToken: AccessToken): ApiResults<MemberPoints, TravelError>
}
