package app.branonex

import app.profile.models.BranoNex
import app.profile.models.BranoNexImageResponse
import app.profile.models.MemberPoints
import app.profile.models.Membership
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken

/**
 * The app's account service as the login code calls it: exchanges an identity exchange token for
 * the app's access token, logs in to the omni service, registers or removes the device for push,
 * and reads the member's points. Written from its callers (AuthSessionManager, LogoutUseCase,
 * LoginSession, TokenExchangeJob, LaunchAccessTokenLambda and the Token*Suspend jobs).
 */
interface AccessTokenService {
    suspend fun fetchAccessToken(exchangeToken: String): ApiResults<AccessToken, TravelError>

    suspend fun omniLogin(memberId: String, idSession: String): ApiResults<OmniLoginResponse, TravelError>

    suspend fun updateWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError>

    suspend fun deleteWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError>

    suspend fun fetchUserPoint(accessToken: AccessToken?): ApiResults<MemberPoints, TravelError>

    suspend fun fetchMemberInfo(accessToken: AccessToken?): ApiResults<Membership, TravelError>

    suspend fun getBranoNex(accessToken: AccessToken?): ApiResults<BranoNex, TravelError>

    suspend fun fetchWithCache(accessToken: AccessToken?): ApiResults<String, TravelError>

    suspend fun fetchBranoNex(): ApiResults<BranoNexImageResponse, TravelError>
}
