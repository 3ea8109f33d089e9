/*
 * Fetches receipt receiver history for arg1 through outer.primary, but only with a token. A null
 * user or null token returns Failure without calling it.
 */
package app.network.session

import app.data.MultiRoleHolder
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.profile.models.UserInfo
import app.result.ApiResults

/**
 * アクセストークンが無ければ失敗を返し、あれば [MultiRoleHolder.primary] 経由で取得する。
 */
class TokenGuardedLookup(
    val outer: MultiRoleHolder,
    val arg1: String,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults {
        val accessToken = userInfo?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken is empty")))
        return outer.primary.fetchReceiptReceiverHistory(arg1, accessToken)
    }
}
