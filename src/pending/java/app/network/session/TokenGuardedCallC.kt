/*
 * Fetches a user's coupon apply status. The service comes from a MultiTaskHolder and the content
 * URL is fixed, so each call needs only the user.
 */
package app.network.session

import app.dispatch4.MultiTaskHolder
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallC(
    private val couponService: MultiTaskHolder,
    private val contentServiceUrls: String,
) {
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // Without a user or token, a Failure is returned and no request is made.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws if secondary is not a CouponService.
        return (couponService.secondary as CouponService).fetchApplyStatus(
            contentUrl = contentServiceUrls,
            accessToken = accessToken
        )
    }
}
