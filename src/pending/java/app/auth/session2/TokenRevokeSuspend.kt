package app.auth.session2

import app.flow2.LoginSession
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import we.M_2

/**
 * Returns the String from fetchWithCache for this token, or null on any Failure.
 */
suspend fun LoginSession.tokenRevoke(asyncResult: M_2<AccessToken>): String? {
    val token: AccessToken =
        asyncResult.v()

    return when (
        val result =
            profileClient.fetchWithCache(token)
    ) {
        is Success -> result.value
        is Failure -> null
    }
}
