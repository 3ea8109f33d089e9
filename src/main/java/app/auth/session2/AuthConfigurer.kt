/*
 * Configures an artifact request for the login flow as a function object that runs in one of two
 * modes. Mode 0 adds an exchange-token configuration built from the session's audience and scopes,
 * then an RA cookie and an RZ cookie. The RA cookie is configured by a second instance in mode 1,
 * which only sets the builder's service ID. Both instances read the same login session's token
 * configuration.
 */
package app.auth.session2

import app.flow2.LoginSession
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import kotlinx.serialization.serializer
import r10.one.auth.ArtifactRequest
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.RaCookieConfigurationBuilder
import r10.one.auth.exchangeToken
import r10.one.auth.raCookie
import r10.one.auth.rzCookie

class AuthConfigurer(
    private val loginUseCase: LoginSession,
    private val mode: Int
) : (Any?) -> Unit {

    // mode 0 configures the artifact request, any other mode the RA cookie
    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val artifact = receiver as ArtifactRequest
                val tokenConfig = loginUseCase.tokenConfig as IdSDKExchangeTokenConfiguration
                val exchangeTokenConfig = exchangeToken {
                    audience = tokenConfig.audience
                    scope = tokenConfig.scopes
                }
                // Uses the reified ExchangeTokenConfiguration serializer when the built
                // configuration carries none.
                val serializer = exchangeTokenConfig.serializer ?: serializer<ExchangeTokenConfiguration>()
                artifact.add(serializer, exchangeTokenConfig)
                artifact.add(raCookie(AuthConfigurer(loginUseCase, 1)))
                artifact.add(rzCookie())
            }

            else -> {
                val builder = receiver as RaCookieConfigurationBuilder
                builder.service = (loginUseCase.tokenConfig as IdSDKExchangeTokenConfiguration).serviceId
            }
        }
    }

}
