/*
 * Returns Failure at once when the user or its access token is null. Otherwise it passes
 * requestKey, the token and requestId to client.primary.loadWithCache and returns that result
 * unchanged.
 */
package app.network.session

import app.dispatch4.MultiTaskHolder
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import reservation.RequestId
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [MultiTaskHolder.primary] 経由で取得する。
 */
class TokenGuardedCall(
    val client: MultiTaskHolder,
    val requestId: RequestId,
    val requestKey: String,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return client.primary.loadWithCache(requestKey, accessToken, requestId)
    }
}
