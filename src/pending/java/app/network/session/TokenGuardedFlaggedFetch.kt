/*
 * Issues a receipt only when an access token is present. A null user or token yields Failure
 * before any call. Otherwise requestId, requestKey, the nullable force flag and the token go to
 * client.primary.issueReceipt.
 */
package app.network.session

import app.data.TaggedHolder
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [TaggedHolder.primary] 経由で発行する。
 */
class TokenGuardedFlaggedFetch(
    val client: TaggedHolder,
    val requestId: String,
    val requestKey: String,
    val force: Boolean?,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return client.primary.issueReceipt(requestId, requestKey, force, accessToken)
    }
}
