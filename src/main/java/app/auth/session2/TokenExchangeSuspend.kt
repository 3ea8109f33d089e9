package app.auth.session2

import app.flow2.LoginSession
import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.Deferred

/**
 * Any Failure from getBranoNex is returned as null, so callers cannot see the cause.
 */
suspend fun LoginSession.tokenExchange(asyncResult: Deferred<AccessToken?>): BranoNex? {
    val token: AccessToken? =
        asyncResult.await()

    return when (
        val result =
            profileClient.getBranoNex(token)
    ) {
        is Success -> result.value
        is Failure -> null
    }
}
