/*
 * Awaits a deferred access token, then calls profileClient.fetchWithCache with it and returns the
 * String result.
 */
package app.auth.session2

import app.flow2.LoginSession
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.Deferred

suspend fun LoginSession.tokenRevoke(asyncResult: Deferred<AccessToken?>): String? {
    // await rethrows any exception the deferred completed with, and that error is not turned into
    // null.
    val token: AccessToken? =
        asyncResult.await()

    return when (
        val result =
            profileClient.fetchWithCache(token)
    ) {
        is Success -> result.value
        is Failure -> null
    }
}
