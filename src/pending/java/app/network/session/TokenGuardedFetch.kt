/*
 * A null user or null token gives Failure without any call. Otherwise service, arg1 and the token,
 * in that order, go to outer.serviceTask.fetchWithCache, whose result is returned as is.
 */
package app.network.session

import api.ApiClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [ApiClient.serviceTask] 経由で取得する。
 */
class TokenGuardedFetch(
    val outer: ApiClient,
    val service: String,
    val arg1: String,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return outer.serviceTask.fetchWithCache(service, arg1, accessToken)
    }
}
