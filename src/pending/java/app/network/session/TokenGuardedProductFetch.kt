/*
 * Calls client.secondary.cancelReservation with the stored arguments plus the caller's access
 * token. The token goes fourth, between target and requestBody. A missing user or token returns
 * Failure and nothing is sent.
 */
package app.network.session

import api.ApiClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import app.reservation.data.BookingTarget
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [ApiClient.secondary] 経由で取消を行う。
 */
class TokenGuardedProductFetch(
    val client: ApiClient,
    val requestId: String,
    val requestKey: String,
    val target: BookingTarget,
    val requestBody: String,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return client.secondary.cancelReservation(
            requestId,
            requestKey,
            target,
            accessToken,
            requestBody
        )
    }
}
