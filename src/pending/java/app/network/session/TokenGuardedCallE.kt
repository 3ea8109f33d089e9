/*
 * Searches coupons for a user. It uses the second value of a ServiceTask as the coupon service,
 * and a content URL fixed at construction.
 */
package app.network.session

import app.data.ServiceTask
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallE(
    private val couponService: ServiceTask,
    private val contentServiceUrls: String,
) {
    /**
     * @return API結果
     */
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // With no user or token, a Failure is returned instead of calling searchCoupon.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws if second is not a CouponService.
        return (couponService.second as CouponService).searchCoupon(
            contentUrl = contentServiceUrls,
            accessToken = accessToken
        )
    }
}
