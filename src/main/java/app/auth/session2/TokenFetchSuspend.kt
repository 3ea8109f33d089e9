/*
 * Awaits an access token computed elsewhere, passes it, possibly null, to
 * profileClient.fetchUserPoint and unwraps the result.
 */
package app.auth.session2

import app.flow2.LoginSession
import app.profile.models.MemberPoints
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.Deferred

suspend fun LoginSession.tokenFetch(asyncResult: Deferred<AccessToken?>): MemberPoints? {
    val token: AccessToken? =
        asyncResult.await()

    // Any Failure becomes null, so callers cannot see its cause.
    return when (
        val result =
            profileClient.fetchUserPoint(token)
    ) {
        is Success -> result.value
        is Failure -> null
    }
}
