package gallery

import app.branonex.AccessTokenService
import app.branonex.OmniLoginResponse
import app.profile.models.BranoNex
import app.profile.models.BranoNexImageResponse
import app.profile.models.MemberPoints
import app.profile.models.Membership
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService
import kotlinx.serialization.Serializable

/**
 * The app's account service (AccessTokenService) as the component builds it: the access token,
 * omni login, push registration and member data come from the API host, the bonus image JSON from
 * the static host. Written from its callers (the component and the login jobs); the exchange
 * token is the identity session's (r10), handed in by AuthSessionManager and the login jobs.
 * Only the access-token path is named in the tree (AuthorizationInterceptor); the others follow
 * its /fwd/getMemberInfo form.
 */
class GalleryRepository internal constructor(
    private val galleryApiClientService: GalleryApiClientService,
    private val apiClientService: ApiClientService,
    private val apiConfig: ApiConfig,
) : AccessTokenService {

    private val apiKeyHeader: Map<String, String> get() = mapOf("apiKey" to apiConfig.apiAuthKey)

    override suspend fun fetchAccessToken(exchangeToken: String): ApiResults<AccessToken, TravelError> =
        apiClientService.getEither<String, AccessToken>(
            "/fwd/getMemberInfo/access_token",
            headers = apiKeyHeader + ("Authorization" to exchangeToken),
        )

    override suspend fun omniLogin(memberId: String, idSession: String): ApiResults<OmniLoginResponse, TravelError> =
        apiClientService.postEither<String, OmniLoginResponse>(
            "/fwd/getMemberInfo/omni_login",
            OmniLoginRequest(memberId, idSession),
            headers = apiKeyHeader + ("Content-Type" to "application/json"),
        )

    override suspend fun updateWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        withRetry { apiClientService.putEither<String, Unit>("/fwd/getMemberInfo/device", headers = apiKeyHeader + accessToken.toAuthHeader()) }

    override suspend fun deleteWithRetry(accessToken: AccessToken?): ApiResults<Unit, TravelError> =
        withRetry { apiClientService.deleteEither<String, Unit>("/fwd/getMemberInfo/device", headers = apiKeyHeader + accessToken.toAuthHeader()) }

    override suspend fun fetchUserPoint(accessToken: AccessToken?): ApiResults<MemberPoints, TravelError> =
        apiClientService.getEither<String, MemberPoints>("/fwd/getMemberInfo/points", headers = apiKeyHeader + accessToken.toAuthHeader())

    override suspend fun fetchMemberInfo(accessToken: AccessToken?): ApiResults<Membership, TravelError> =
        apiClientService.getEither<String, Membership>("/fwd/getMemberInfo/membership", headers = apiKeyHeader + accessToken.toAuthHeader())

    override suspend fun getBranoNex(accessToken: AccessToken?): ApiResults<BranoNex, TravelError> =
        apiClientService.getEither<String, BranoNex>("/fwd/getMemberInfo/brano_nex", headers = apiKeyHeader + accessToken.toAuthHeader())

    override suspend fun fetchWithCache(accessToken: AccessToken?): ApiResults<String, TravelError> =
        apiClientService.getEither<String, String>("/fwd/getMemberInfo/user_key", headers = apiKeyHeader + accessToken.toAuthHeader())

    override suspend fun fetchBranoNex(): ApiResults<BranoNexImageResponse, TravelError> =
        galleryApiClientService.getEither<String, BranoNexImageResponse>("/share/app/json/brano_nex.json")

    /** One more try after a failure, as the names say. */
    private suspend fun <T> withRetry(call: suspend () -> ApiResults<T, TravelError>): ApiResults<T, TravelError> =
        when (val first = call()) {
            is ApiResults.Success -> first
            is ApiResults.Failure -> call()
        }

    @Serializable
    private data class OmniLoginRequest(val memberId: String, val idSession: String)
}
