/*
 * Searches coupons through searchCoupons. It takes the service from the given holder's
 * couponService and sends the stored couponHeader as the content URL.
 */
package app.network.session

import app.data.BookmarkSearchUseCase
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallF(
    private val couponService: BookmarkSearchUseCase,
    private val couponHeader: String,
) {
    /**
     * @return API結果
     */
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // A missing user or token returns a Failure before any call.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // couponHeader is passed as contentUrl. The cast throws unless couponService is a
        // CouponService.
        return (couponService.couponService as CouponService).searchCoupons(
            contentUrl = couponHeader,
            accessToken = accessToken
        )
    }
}
