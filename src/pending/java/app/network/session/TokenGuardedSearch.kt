/*
 * Fetches QR code data through task.primary using the stored page size, condition, tab, deep link
 * and auth data, with the access token added last. A null user or token short-circuits to Failure.
 * The nullable pageSize and deepLink are passed through unchanged.
 */
package app.network.session

import app.data.ServiceTask
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import app.reservation.data.Carrier
import app.reservation.data.DpMemberAction
import app.reservation.data.QrCodeInfo
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [ServiceTask.primary] 経由で取得する。
 */
class TokenGuardedSearch(
    val task: ServiceTask,
    val pageSize: Long?,
    val condition: QrCodeInfo,
    val tab: Carrier,
    val deepLink: String?,
    val authData: DpMemberAction
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return task.primary.fetchQrCode(pageSize, condition, tab, deepLink, authData, accessToken)
    }
}
