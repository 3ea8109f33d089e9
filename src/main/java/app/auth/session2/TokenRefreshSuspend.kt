/*
 * Awaits a deferred access token and uses it to fetch membership info through profileClient,
 * returning the Membership on Success.
 */
package app.auth.session2

import app.flow2.LoginSession
import app.profile.models.Membership
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.Deferred

suspend fun LoginSession.tokenRefresh(asyncResult: Deferred<AccessToken?>): Membership? {
    val token: AccessToken? =
        asyncResult.await()

    // A Failure maps to null and its error detail is dropped.
    return when (
        val result =
            profileClient.fetchMemberInfo(token)
    ) {
        is Success -> result.value
        is Failure -> null
    }
}
