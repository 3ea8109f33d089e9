/*
 * Turns an artifact response into an access token: exchange for the configured audience, then
 * fetch through the login session's user repository.
 */
package app.auth.session2

import app.flow2.LoginSession
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import r10.one.auth.ArtifactResponse
import r10.one.auth.exchangeToken

class ArtifactExchangeJob(
    private val response: ArtifactResponse,
    private val loginUseCase: LoginSession
) {

    suspend fun run(): AccessToken? {
        val tokenConfig = loginUseCase.tokenConfig as IdSDKExchangeTokenConfiguration
        // A null exchange result ends the job with null and skips the repository fetch.
        val token = response.exchangeToken(tokenConfig.audience) ?: return null
        return loginUseCase.userRepository.fetchAccessToken(token)
    }
}
