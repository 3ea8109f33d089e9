/*
 * Gets an exchange token through the SessionProvider. It opens a session with the given mediation
 * options, then asks for one exchange token using the configured audience, scopes and the ra and
 * rz cookies.
 */
package jp.co.valvilio.travel.andro.network.core

import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.raCookie
import r10.one.auth.rzCookie
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.session.SessionProvider

/**
 * This use case is responsible for fetching Exchange token from the SDK
 */
class GetExchangeTokenUseCase(
    private val sessionProvider: SessionProvider,
    private val idSDKExchangeTokenConfiguration: IdSDKExchangeTokenConfiguration
) {

    suspend operator fun invoke(mediationOptions: SessionMediationOptions?): Token? {
        // A null mediationOptions is passed straight through to the provider.
        val session = sessionProvider.session(mediationOptions)

        val artifacts =
            artifacts {
                add(
                    exchangeToken {
                        audience = idSDKExchangeTokenConfiguration.audience
                        scope = idSDKExchangeTokenConfiguration.scopes
                        add(raCookie { service = idSDKExchangeTokenConfiguration.serviceId })
                        add(rzCookie())
                    }
                )
            }

        // Reads the token back by the same audience it was requested with; the result is nullable,
        // so callers must handle a missing token.
        return session.artifacts(artifacts).exchangeToken(idSDKExchangeTokenConfiguration.audience)
    }
}
